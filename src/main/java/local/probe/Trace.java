/*
 * Records client events as one JSON object per line in the file named by the probe.trace system
 * property, falling back to client-trace.jsonl. Each row carries a nanosecond timestamp, the
 * shared tick counter, the frame rate and, once a player exists, its position, vertical velocity
 * and movement flags. control polls a command file kept beside the trace, and snapshot logs a
 * fixed four-block column with any piston progress. The mixins call all three from the tick and
 * packet hooks, so rows from one tick can be grouped by the tick value.
 */
package local.probe;

import com.google.gson.JsonObject;

import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;

public final class Trace {
    /**
     * Shared by every caller; log is synchronized so rows from different threads never interleave
     * within a line.
     */
    private static final BufferedWriter OUT;
    /**
     * Incremented only by the tick-start hook before anything else logs, so the first tick's rows
     * carry 1 and rows written before any tick carry 0.
     */
    public static int tick;

    static {
        // If the file cannot be opened, class initialization fails and every later use of Trace
        // throws instead of logging.
        try { OUT = Files.newBufferedWriter(Path.of(System.getProperty("probe.trace", "client-trace.jsonl"))); }
        catch (Exception e) { throw new ExceptionInInitializerError(e); }
    }

    public static synchronized void log(String kind, Object detail) {
        Minecraft mc = Minecraft.getInstance();
        JsonObject row = new JsonObject();
        row.addProperty("ns", System.nanoTime());
        row.addProperty("tick", tick);
        row.addProperty("kind", kind);
        row.addProperty("fps", mc.getFps());
        // String.valueOf turns a null detail into "null" and otherwise stores the object's
        // toString, for example a packet's.
        row.addProperty("detail", String.valueOf(detail));
        // Rows logged before joining a world, such as a control command, have no position or
        // movement fields.
        if (mc.player != null) {
            row.addProperty("x", mc.player.getX());
            row.addProperty("y", mc.player.getY());
            row.addProperty("z", mc.player.getZ());
            row.addProperty("vy", mc.player.getDeltaMovement().y);
            row.addProperty("ground", mc.player.onGround());
            row.addProperty("sneak", mc.player.isSuppressingBounce());
            row.addProperty("flying", mc.player.getAbilities().flying);
        }
        // Flushing after every row keeps the file complete up to the last event even if the client
        // is killed; a write failure is rethrown into the calling tick or packet handler.
        try { OUT.write(row.toString()); OUT.newLine(); OUT.flush(); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    // Runs a one-shot command from a control file placed next to the trace file, then deletes it.
    public static void control() {
        // Resolved from the same property, so the trace path logs/run.jsonl gives
        // logs/client-control.txt.
        Path path = Path.of(System.getProperty("probe.trace", "client-trace.jsonl")).resolveSibling("client-control.txt");
        if (!Files.exists(path)) return;
        try {
            String command = Files.readString(path).trim();
            // Deleting before acting makes each command run once, even if the action throws or
            // stops the client.
            Files.delete(path);
            Minecraft mc = Minecraft.getInstance();
            log("control", command);
            // Any other text is still logged above but otherwise ignored.
            if (command.equals("connect")) {
                ConnectScreen.startConnecting(new TitleScreen(), mc, ServerAddress.parseString("127.0.0.1:25579"),
                        new ServerData("Local piston probe", "127.0.0.1:25579", ServerData.Type.OTHER), false, null);
            } else if (command.startsWith("fps=")) {
                // For fps=30, substring(4) yields "30" and the limit becomes 30; a non-numeric
                // value throws NumberFormatException, wrapped as a RuntimeException.
                mc.options.framerateLimit().set(Integer.parseInt(command.substring(4)));
            } else if (command.equals("stop")) {
                mc.stop();
            }
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    // Logs the block column at x=0, z=0 from y=100 to y=103, including piston progress.
    public static void snapshot(String kind) {
        Minecraft mc = Minecraft.getInstance();
        // Outside a world there is nothing to read, so no row is written.
        if (mc.player == null || mc.level == null) return;
        StringBuilder blocks = new StringBuilder();
        for (int y = 100; y <= 103; y++) {
            BlockPos pos = new BlockPos(0, y, 0);
            blocks.append(y).append(':').append(mc.level.getBlockState(pos));
            BlockEntity be = mc.level.getBlockEntity(pos);
            if (be instanceof PistonMovingBlockEntity piston)
                blocks.append(" progress=").append(piston.getProgress(1)).append(" moved=").append(piston.getMovedState());
            // Each entry ends with a semicolon, giving rows like "100:...;101:...;".
            blocks.append(';');
        }
        log(kind, blocks);
    }
}
