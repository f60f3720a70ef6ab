/*
 * Builds monitors through newMonitor with a fixed seed and a chosen testcase, then checks the
 * workflows and actions a caller reads back. GuidedModeTest also uses its static helpers and
 * PREFIX. Names are compared as sets, so the order in which the monitor lists things does not
 * matter here.
 */
package it.melrotra.pd2.WF.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.melrotra.pd2.WF.ActionReader;
import it.melrotra.pd2.WF.WorkflowMonitor;
import it.melrotra.pd2.WF.WorkflowMonitorError;
import it.melrotra.pd2.WF.WorkflowMonitorFactory;
import it.melrotra.pd2.WF.WorkflowReader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

/**
 * A caller gets a monitor from the factory and reads its workflows.
 */
public class WorkflowMonitorFactoryImplTest {
	
	static final String PREFIX = "it.melrotra.pd2.WF.Random.";
	
	@After
	public void tearDown() {
		clearProperties();
	}
	
	/**
	 * Clearing a key that was never set has no effect, so this can run after any test.
	 */
	static void clearProperties() {
		for(String key : new String[] {"seed", "testcase", "guided", "testfile"})
			System.clearProperty(PREFIX + key);
	}
	
	static WorkflowMonitor newMonitor(String testcase) throws WorkflowMonitorError {
		// Seed 7 is set on every call, so all monitors in these tests are built from the same
		// seed.
		System.setProperty(PREFIX + "seed", "7");
		System.setProperty(PREFIX + "testcase", testcase);
		WorkflowMonitorFactory factory = new WorkflowMonitorFactoryImpl();
		return factory.newWorkflowMonitor();
	}
	
	static Set<String> names(Set<? extends Object> readers) {
		Set<String> names = new HashSet<String>();
		for(Object r : readers)
			names.add(r instanceof WorkflowReader ? ((WorkflowReader)r).getName() : ((ActionReader)r).getName());
		return names;
	}
	
	static Set<String> set(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}
	
	static ActionReader action(WorkflowReader w, String name) {
		for(ActionReader a : w.getActions())
			if(a.getName().equals(name))
				return a;
		return null;
	}
	
	@Test
	public void readsWorkflowsAndActionsOfTestcaseOne() throws Exception {
		WorkflowMonitor monitor = newMonitor("1");
		assertEquals(set("RedazioneArticolo", "VenditaPagAnt", "VenditaNormale", "GestioneVendita"),
				names(monitor.getWorkflows()));
		assertNull(monitor.getWorkflow("Sconosciuto"));
		assertTrue(monitor.getProcesses().isEmpty());
		
		WorkflowReader redazione = monitor.getWorkflow("RedazioneArticolo");
		assertEquals(set("Scrittura", "Controllo", "Revisione", "Pubblicazione"), names(redazione.getActions()));
		// assertSame, not assertEquals: each action must point to the very workflow instance the
		// monitor returned.
		for(ActionReader a : redazione.getActions())
			assertSame(redazione, a.getEnclosingWorkflow());
		ActionReader scrittura = action(redazione, "Scrittura");
		assertEquals("Giornalista", scrittura.getRole());
		assertTrue(scrittura.isAutomaticallyInstantiated());
		ActionReader controllo = action(redazione, "Controllo");
		assertEquals("Redattore", controllo.getRole());
		assertFalse(controllo.isAutomaticallyInstantiated());
		// getPossibleNextActions exists only on SimpleAction, so the cast throws
		// ClassCastException if Controllo is another kind.
		assertEquals(set("Revisione", "Pubblicazione"), names(((SimpleAction)controllo).getPossibleNextActions()));
		
		WorkflowReader gestione = monitor.getWorkflow("GestioneVendita");
		// A ProcessAction must link to the same workflow objects the monitor holds, not just to
		// workflows with equal names.
		assertSame(monitor.getWorkflow("VenditaPagAnt"),
				((ProcessAction)action(gestione, "VenditaPagAnt")).getActionWorkflow());
		assertSame(monitor.getWorkflow("VenditaNormale"),
				((ProcessAction)action(gestione, "VenditaNormale")).getActionWorkflow());
		assertEquals("RespVendite", action(gestione, "VenditaNormale").getRole());
	}
	
	@Test
	public void testcaseChoosesTheWorkflows() throws Exception {
		assertEquals(set("RedazioneArticolo"), names(newMonitor("0").getWorkflows()));
		assertEquals(set("RedazioneArticolo", "VenditaPagAnt", "VenditaNormale", "GestioneVendita"),
				names(newMonitor("2").getWorkflows()));
		// Testcase 3 yields no workflows at all, while 2 yields the same four as 1.
		assertTrue(newMonitor("3").getWorkflows().isEmpty());
	}

}
