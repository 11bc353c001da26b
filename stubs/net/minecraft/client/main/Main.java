// Stand-in for the game's start.
package net.minecraft.client.main;

public class Main {
    public static void main(String[] args) throws InterruptedException { net.minecraft.client.Minecraft.getInstance().run(); }
}
