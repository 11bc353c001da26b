// Stand-in for the game's packet handlers: each applies its packet plainly.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;

/**
 * Unlike the game's listener, no handler here first moves to the client thread; each changes state
 * on the calling thread.
 */
public class ClientPacketListener {
    private final Minecraft mc = Minecraft.getInstance();

    // A piston's event pushes the block above it one up.
    public void handleBlockEvent(ClientboundBlockEventPacket p) {
        var level = mc.level;
        var from = p.pos().above();
        if (level.getBlockState(p.pos()).block().equals("piston"))
            level.blockEntities.put(from.above(), new PistonMovingBlockEntity(from.above(), level.blocks.remove(from)));
    }

    public void handleBlockUpdate(ClientboundBlockUpdatePacket p) { mc.level.blocks.put(p.getPos(), p.getBlockState()); }

    public void handleBlockEntityData(ClientboundBlockEntityDataPacket p) {
        var entity = mc.level.getBlockEntity(p.pos());
        if (entity != null) entity.tag = p.tag();
    }

    public void handleMovePlayer(ClientboundPlayerPositionPacket p) { mc.player.x = p.x(); mc.player.y = p.y(); mc.player.z = p.z(); }

    public void handleSetEntityMotion(ClientboundSetEntityMotionPacket p) { mc.player.deltaMovement = new net.minecraft.world.phys.Vec3(p.xa(), p.ya(), p.za()); }
}
