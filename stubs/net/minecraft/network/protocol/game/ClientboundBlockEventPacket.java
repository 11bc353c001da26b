// Stand-in for the game's packet.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;

public record ClientboundBlockEventPacket(BlockPos pos) {}
