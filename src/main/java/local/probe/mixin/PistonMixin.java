/*
 * Brackets the piston's entity-pushing step with rows before and after, each recording position,
 * the progress argument and the moved block state. Comparing the two rows' player fields shows
 * what that step did to the player's position and velocity.
 */
package local.probe.mixin;

import local.probe.Trace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PistonMovingBlockEntity.class)
public abstract class PistonMixin {
    /**
     * The target method is static, so the handler is static too and takes the same parameters plus
     * the callback info.
     */
    @Inject(method = "moveCollidedEntities", at = @At("HEAD"))
    private static void before(Level level, BlockPos pos, float progress, PistonMovingBlockEntity piston, CallbackInfo ci) {
        Trace.log("piston-before", pos + " to=" + progress + " moved=" + piston.getMovedState());
    }

    @Inject(method = "moveCollidedEntities", at = @At("RETURN"))
    private static void after(Level level, BlockPos pos, float progress, PistonMovingBlockEntity piston, CallbackInfo ci) {
        Trace.log("piston-after", pos + " to=" + progress + " moved=" + piston.getMovedState());
    }
}
