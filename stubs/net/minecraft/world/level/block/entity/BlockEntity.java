// Stand-in for the game's block entity: the data the server sent for it.
package net.minecraft.world.level.block.entity;

public class BlockEntity { public String tag; }
