// Stand-in for the game's transfer state.
package net.minecraft.client.multiplayer;

public class TransferState {}
