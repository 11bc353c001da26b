// Stand-in for the game's packet.
package net.minecraft.network.protocol.game;

public record ClientboundSetEntityMotionPacket(double xa, double ya, double za) {}
