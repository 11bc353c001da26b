// Stand-in for the game's options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> framerateLimit = new OptionInstance<>(120);
    public OptionInstance<Integer> framerateLimit() { return framerateLimit; }
}
