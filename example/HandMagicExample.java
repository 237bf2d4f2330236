// Plays the host for a typed session: loads Hand Magic Renewed into the stand-in host (stubs/), then reads one
// player action per line from stdin and prints what the player saw and what changed. No game logic lives here.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.StandInHost;

public class HandMagicExample {
    /**
     * Runs until stdin ends. Each non-blank line not starting with "#" is echoed after "> " and
     * applied, then the host's drained messages print, then a diff of the inventory, variable and
     * effect lines taken before and after.
     */
    public static void main(String[] args) throws Exception {
        StandInHost host = new StandInHost("net.belvaza.hand_magic_renewed");
        System.out.println("loaded " + host.modId + "; one action a line (/command, key, hold, swap, use, useon, eat, craft, brew, setblock, break, attack, respawn, tick, render, click, jei, inv, vars, effects, block)");
        // Prints messages the host queued while loading, so they are not mixed into the output of
        // the first typed action.
        host.drain().forEach(s -> System.out.println("  " + s));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            System.out.println("> " + line);
            // The snapshot is taken before act, and the after-snapshot is taken whatever act does,
            // so changes made before an exception still show in the diff.
            List<String> before = state(host);
            try {
                act(host, line, line.split("\\s+"));
            } catch (Exception e) {
                System.out.println("  ! " + e);
            }
            host.drain().forEach(s -> System.out.println("  " + s));
            List<String> after = state(host);
            // This is a list-membership test, so only lines absent from the other snapshot print.
            // A line whose count changes, for example two copies before and one after, prints
            // nothing.
            before.stream().filter(s -> !after.contains(s)).forEach(s -> System.out.println("  - " + s));
            after.stream().filter(s -> !before.contains(s)).forEach(s -> System.out.println("  + " + s));
        }
        System.exit(0);
    }

    /**
     * Joins the inventory, variable and effect text and splits it into non-empty lines, which main
     * compares as sets of strings.
     */
    private static List<String> state(StandInHost host) throws Exception {
        List<String> lines = new ArrayList<>();
        for (String s : (host.inv() + host.vars() + host.effects()).split("\n"))
            if (!s.isEmpty())
                lines.add(s);
        return lines;
    }

    /**
     * Dispatches on the first whitespace-separated token. Too few tokens throw
     * ArrayIndexOutOfBoundsException and non-numeric numbers throw NumberFormatException; main
     * catches both. Optional trailing values have defaults: the hold count is 1, the sixth
     * setblock token is null and the tick count is 1.
     */
    private static void act(StandInHost host, String line, String[] a) throws Exception {
        switch (a[0]) {
            case "key" -> host.pressKey(a[1]);
            case "hold" -> host.hold(a[1], a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1);
            case "swap" -> host.swap();
            case "use" -> host.use();
            case "useon" -> host.useOn(i(a[1]), i(a[2]), i(a[3]));
            case "eat" -> host.eat();
            case "craft" -> host.craft(a[1]);
            case "brew" -> System.out.println("  [brewed] " + StandInHost.stack(host.brew(a[1], a[2])));
            case "setblock" -> host.setBlock(i(a[1]), i(a[2]), i(a[3]), a[4], a.length > 5 ? a[5] : null);
            case "break" -> host.breakBlock(i(a[1]), i(a[2]), i(a[3]))
                    .forEach(s -> System.out.println("  [drop] " + StandInHost.stack(s)));
            case "attack" -> host.attack();
            case "respawn" -> host.respawn();
            case "tick" -> host.tick(a.length > 1 ? i(a[1]) : 1);
            case "render" -> host.render().forEach(s -> System.out.println("  [drawn] " + s));
            case "click" -> host.click(i(a[1]));
            case "jei" -> host.jei().forEach(s -> System.out.println("  " + s));
            case "inv" -> System.out.print(host.inv());
            case "vars" -> System.out.print(host.vars());
            case "effects" -> System.out.print(host.effects());
            case "block" -> System.out.println("  " + host.block(i(a[1]), i(a[2]), i(a[3])));
            default -> {
                // Commands get the whole trimmed line, slash included, not the split tokens. A
                // line such as "/foo bar" reaches runCommand as that one string.
                if (!line.startsWith("/"))
                    throw new IllegalArgumentException("unknown action " + a[0]);
                host.runCommand(line);
            }
        }
    }

    /**
     * Parses a decimal int. Text such as "1.5" or "x" throws NumberFormatException.
     */
    private static int i(String s) {
        return Integer.parseInt(s);
    }
}
