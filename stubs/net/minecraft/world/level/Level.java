// Stand-in for the game's world.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState("air")); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    // A copy, since a piston that finishes removes itself.
    public void tick() {
        // Only moving pistons tick here; the game ticks every ticking block entity.
        for (BlockEntity entity : List.copyOf(blockEntities.values())) if (entity instanceof PistonMovingBlockEntity piston) piston.tick(this);
    }
}
