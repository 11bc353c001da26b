/*
 * Logs selected server packets after the client handler has applied them: block events, block
 * updates, block-entity data, position corrections and entity motion. Because the hooks run at
 * RETURN, the player fields in each row show state after the packet took effect, and a handler
 * that throws produces no row. Each row carries the current tick, which places packets between
 * that tick's start and end snapshots.
 */
package local.probe.mixin;

import local.probe.Trace;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEventPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class PacketMixin {
    @Inject(method = "handleBlockEvent", at = @At("RETURN"))
    private void event(ClientboundBlockEventPacket p, CallbackInfo ci) { Trace.log("block-event", p); }

    @Inject(method = "handleBlockUpdate", at = @At("RETURN"))
    private void block(ClientboundBlockUpdatePacket p, CallbackInfo ci) { Trace.log("block-update", p.getPos() + " " + p.getBlockState()); }

    @Inject(method = "handleBlockEntityData", at = @At("RETURN"))
    private void be(ClientboundBlockEntityDataPacket p, CallbackInfo ci) { Trace.log("block-entity", p); }

    @Inject(method = "handleMovePlayer", at = @At("RETURN"))
    private void teleport(ClientboundPlayerPositionPacket p, CallbackInfo ci) { Trace.log("position-correction", p); }

    @Inject(method = "handleSetEntityMotion", at = @At("RETURN"))
    private void motion(ClientboundSetEntityMotionPacket p, CallbackInfo ci) { Trace.log("motion-packet", p); }
}
