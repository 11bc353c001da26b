/*
 * Drives the woven client through a control file and checks the trace it writes. Each test writes
 * a command beside the trace, ticks the one shared client, and inspects the JSON rows that tick
 * appended: their kinds in order, their detail text and their numeric fields.
 */
package local.probe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

// Drives the woven client as the start does.
class TraceTest {
    static final Path TRACE = Path.of(System.getProperty("probe.trace"));
    static final Path CONTROL = TRACE.resolveSibling("client-control.txt");
    final Minecraft mc = Minecraft.getInstance();

    /**
     * Counts the trace lines first so that only the rows this tick appended come back, and
     * requires Trace.tick to rise by exactly one and the control file to be consumed.
     */
    List<JsonObject> tick(String command) throws Exception {
        int tick = Trace.tick;
        if (command != null) Files.writeString(CONTROL, command);
        int before = Files.readAllLines(TRACE).size();
        mc.tick();
        assertEquals(tick + 1, Trace.tick);
        assertFalse(Files.exists(CONTROL));
        return Files.readAllLines(TRACE).stream().skip(before).map(line -> JsonParser.parseString(line).getAsJsonObject()).toList();
    }

    static List<String> kinds(List<JsonObject> rows) { return rows.stream().map(row -> row.get("kind").getAsString()).toList(); }

    static String detail(JsonObject row) { return row.get("detail").getAsString(); }

    @Test
    void outsideAWorldOtherTextIsOnlyLoggedWithoutPlayerFields() throws Exception {
        mc.player = null;
        mc.level = null;
        List<JsonObject> rows = tick("hello");
        assertEquals(List.of("control"), kinds(rows));
        assertEquals("hello", detail(rows.get(0)));
        assertFalse(rows.get(0).has("x"));
        assertEquals(List.of(), tick(null));
    }

    @Test
    void connectLogsEachPacketAfterItsHandler() throws Exception {
        List<JsonObject> rows = tick("connect");
        assertEquals(List.of("control", "block-update", "block-update", "position-correction", "block-event", "block-entity",
                "motion-packet", "tick-start", "piston-before", "piston-after", "tick-end"), kinds(rows));
        // Row 1 is the first block update, the piston at y 100; row 3 carries the position set to
        // y 102, and row 6 the motion.
        assertEquals("BlockPos[x=0, y=100, z=0] BlockState[block=piston]", detail(rows.get(1)));
        assertEquals(102, rows.get(3).get("y").getAsDouble());
        assertEquals(-0.08, rows.get(6).get("vy").getAsDouble());
    }

    @Test
    void ticksSnapshotTheColumnAndThePistonRowsBracketThePush() throws Exception {
        tick("connect");
        List<JsonObject> rows = tick(null);
        assertEquals(List.of("tick-start", "piston-before", "piston-after", "tick-end"), kinds(rows));
        // Connect's own tick took the piston entity at y 102 from progress 0 to 0.5 and lifted the
        // player to 102.5; this tick reaches 1.0, so the player rises the last 0.5.
        assertTrue(detail(rows.get(0)).contains(";102:BlockState[block=air] progress=0.5 moved=BlockState[block=stone];"));
        assertEquals("BlockPos[x=0, y=102, z=0] to=1.0 moved=BlockState[block=stone]", detail(rows.get(1)));
        assertEquals(0.5, rows.get(2).get("y").getAsDouble() - rows.get(1).get("y").getAsDouble());
    }

    @Test
    void fpsSetsTheLimitForLaterRowsAndThrowsOnText() throws Exception {
        tick("connect");
        assertEquals(5, tick("fps=5").get(1).get("fps").getAsInt());
        Files.writeString(CONTROL, "fps=abc");
        // The bad number arrives as the cause of the tick's exception, yet the control file is
        // still removed.
        assertInstanceOf(NumberFormatException.class, assertThrows(RuntimeException.class, mc::tick).getCause());
        assertFalse(Files.exists(CONTROL));
    }

    @Test
    void stopEndsTheClient() throws Exception {
        Files.writeString(CONTROL, "stop");
        // The preemptive timeout fails the test rather than hanging if stop never ends run's loop.
        assertTimeoutPreemptively(Duration.ofSeconds(10), mc::run);
    }
}
