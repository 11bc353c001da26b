/*
 * Hooks the client tick to advance Trace.tick, run any pending control command, and log column
 * snapshots at the start and end of each tick.
 */
package local.probe.mixin;

import local.probe.Trace;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void before(CallbackInfo ci) { Trace.tick++; Trace.control(); Trace.snapshot("tick-start"); }

    @Inject(method = "tick", at = @At("RETURN"))
    private void after(CallbackInfo ci) { Trace.snapshot("tick-end"); }
}
