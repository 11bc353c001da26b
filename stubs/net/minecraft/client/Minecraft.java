// Stand-in for the game's client.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public net.minecraft.client.player.LocalPlayer player;
    public net.minecraft.world.level.Level level;
    private volatile boolean running = true;

    public static Minecraft getInstance() { return INSTANCE; }
    // Nothing is drawn here, so every frame the limit allows is drawn.
    public int getFps() { return options.framerateLimit().get(); }
    public void tick() { if (level != null) level.tick(); }
    public void stop() { running = false; }
    public void run() throws InterruptedException { while (running) { tick(); Thread.sleep(50); } }
}
