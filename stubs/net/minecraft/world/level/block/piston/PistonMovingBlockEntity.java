// Stand-in for the game's moving piston: half a block a tick.
package net.minecraft.world.level.block.piston;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PistonMovingBlockEntity extends BlockEntity {
    private final BlockPos pos;
    private final BlockState movedState;
    private float progress;

    public PistonMovingBlockEntity(BlockPos pos, BlockState movedState) { this.pos = pos; this.movedState = movedState; }
    public float getProgress(float partialTick) { return progress; }
    public BlockState getMovedState() { return movedState; }

    public void tick(Level level) {
        float next = Math.min(1, progress + 0.5F);
        moveCollidedEntities(level, pos, next, this);
        progress = next;
        if (progress == 1) { level.blockEntities.remove(pos); level.blocks.put(pos, movedState); }
    }

    // The block's top is at pos.y + progress: a player above it goes up with it.
    private static void moveCollidedEntities(Level level, BlockPos pos, float progress, PistonMovingBlockEntity piston) {
        var p = Minecraft.getInstance().player;
        if (p != null && p.y >= pos.y() + piston.progress) p.y += progress - piston.progress;
    }
}
