/*
 * Runs the plugin end to end by starting the stub server org.bukkit.Bukkit in a child JVM on the
 * test classpath. Each test feeds console lines to the server's stdin and checks what the server
 * prints. run always seeds three players ahead of the test's own lines: admin at 0 64 0, the only
 * one with the eleventh word that grants permission; bob at 3 64 4, holding an item named
 * %player_name%; and eve in the nether. Each test names the stub plugins that count as enabled.
 */
package tsp.av;

import static org.junit.Assert.*;

import org.junit.Test;

public class CoreTest {

	static String run(String plugins, String input) throws Exception {
		Process p = new ProcessBuilder(("java -Dfile.encoding=UTF-8 -cp " + System.getProperty("java.class.path") + " org.bukkit.Bukkit " + plugins).split(" ")).redirectErrorStream(true).start();
		p.getOutputStream().write(("join admin 0 64 0 20 20 AIR 5 world op\njoin bob 3 64 4 18.5 17 %player_name% 40 world\njoin eve 0 0 0 0 0 AIR 0 nether\n" + input).getBytes());
		p.getOutputStream().close();
		return new String(p.getInputStream().readAllBytes(), "UTF-8");
	}

	@Test
	public void disablesWithoutHolographicDisplays() throws Exception {
		String out = run("", "admin /adminview\n");
		assertTrue(out.contains("SEVERE: *** HolographicDisplays") && out.contains("SEVERE: *** AdminView") && !out.contains("reads"));
	}

	@Test
	public void togglesOperatorsViewOnly() throws Exception {
		assertEquals("[admin reads] §aAdminView on\n[admin reads] §cAdminView off\n", run("HolographicDisplays", "bob /adminview\nadmin /adminview\nadmin /adminview\n"));
	}

	@Test
	public void showsHologramsUntilDeleteInterval() throws Exception {
		String on = "[admin reads] §aAdminView on\n";
		// 66.62 is the stub eye height (64 + 1.62) plus 1. Bob's 5.0m is sqrt(3² + 4²) from admin,
		// and eve, in the nether, gets no line.
		String shown = "[admin sees at 0.0 66.62 0.0] [§eadmin 0.0m, §c20.0 HP, 20 food, §7AIR, 5ms]\n[admin sees at 3.0 66.62 4.0] [§ebob 5.0m, §c18.5 HP, 17 food, §7%player_name%, 40ms]\n";
		String deleted = "[hologram at 0.0 66.62 0.0 deleted]\n[hologram at 3.0 66.62 4.0 deleted]\n";
		assertEquals(on + shown + shown + deleted + "[admin reads] §cAdminView off\n" + deleted + on, run("HolographicDisplays", "admin /adminview\nwait 30\nadmin /adminview\nwait 20\nadmin /adminview\njoin admin 0 0 0 0 0 AIR 0 world op\nwait 20\n"));
	}

	@Test
	public void placeholderApiFillsWhatIsLeft() throws Exception {
		// The PlaceholderAPI stub turns bob's item name %player_name% into bob.
		assertTrue(run("HolographicDisplays PlaceholderAPI", "admin /adminview\nwait 20\n").contains("§7bob, 40ms"));
	}
}
