// Stand-in for the game's server address.
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public static ServerAddress parseString(String s) {
        String[] part = s.split(":");
        return new ServerAddress(part[0], Integer.parseInt(part[1]));
    }
}
