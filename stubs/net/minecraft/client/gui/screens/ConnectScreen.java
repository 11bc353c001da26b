// Stand-in for the game's join: no server runs here, so it opens a world and plays what the probe's server sends.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.state.BlockState;

public class ConnectScreen {
    /**
     * All arguments are ignored; the game connects to the address, while this stub builds a world
     * and applies fixed packets.
     */
    public static void startConnecting(Screen parent, Minecraft mc, ServerAddress address, ServerData data, boolean quickPlay, TransferState transfer) {
        mc.level = new net.minecraft.world.level.Level();
        mc.player = new net.minecraft.client.player.LocalPlayer();
        var c = new ClientPacketListener();
        BlockPos piston = new BlockPos(0, 100, 0);
        c.handleBlockUpdate(new ClientboundBlockUpdatePacket(piston, new BlockState("piston")));
        c.handleBlockUpdate(new ClientboundBlockUpdatePacket(piston.above(), new BlockState("stone")));
        c.handleMovePlayer(new ClientboundPlayerPositionPacket(0.5, 102, 0.5));
        c.handleBlockEvent(new ClientboundBlockEventPacket(piston));
        c.handleBlockEntityData(new ClientboundBlockEntityDataPacket(piston.above().above(), "{progress:0}"));
        c.handleSetEntityMotion(new ClientboundSetEntityMotionPacket(0, -0.08, 0));
    }
}
