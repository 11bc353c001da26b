// Stand-in for the game's packet.
package net.minecraft.network.protocol.game;

public record ClientboundPlayerPositionPacket(double x, double y, double z) {}
