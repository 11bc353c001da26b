// Stand-in for the game's player: plain state; with no physics or input, never on the ground nor sneaking.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public double x, y, z;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    private final Abilities abilities = new Abilities();

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public boolean onGround() { return false; }
    public boolean isSuppressingBounce() { return false; }
    public Abilities getAbilities() { return abilities; }
}
