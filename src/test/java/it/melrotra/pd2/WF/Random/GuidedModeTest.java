/*
 * Writes a command script to a temporary file, runs the guided monitor on it and checks which
 * processes it ends up holding. run sets the file and guided properties and captures System.out,
 * and restore undoes both after every test. The expected results fix how commands map to processes
 * and how a bad command or a missing file ends the run.
 */
package it.melrotra.pd2.WF.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.melrotra.pd2.WF.ActionStatusReader;
import it.melrotra.pd2.WF.ProcessReader;
import it.melrotra.pd2.WF.WorkflowMonitor;
import it.melrotra.pd2.WF.WorkflowMonitorError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Guided mode: the monitor creates processes from the commands of its test file.
 */
public class GuidedModeTest {
	
	/**
	 * Shared with WorkflowMonitorFactoryImplTest so both build the property keys the same way.
	 */
	static final String PREFIX = WorkflowMonitorFactoryImplTest.PREFIX;
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Read when the test instance is created, before run swaps the stream, so restore can put the
	 * original back.
	 */
	private PrintStream out = System.out;
	private ByteArrayOutputStream printed = new ByteArrayOutputStream();
	
	@After
	public void restore() {
		System.setOut(this.out);
		WorkflowMonitorFactoryImplTest.clearProperties();
	}
	
	private WorkflowMonitor run(String commands) throws Exception {
		File file = this.folder.newFile();
		FileWriter writer = new FileWriter(file);
		writer.write(commands);
		writer.close();
		System.setProperty(PREFIX + "testfile", file.getPath());
		System.setProperty(PREFIX + "guided", "true");
		System.setOut(new PrintStream(this.printed, true));
		return WorkflowMonitorFactoryImplTest.newMonitor("1");
	}
	
	/**
	 * Each process as "workflow: status names".
	 */
	private static List<String> describe(WorkflowMonitor monitor) {
		List<String> processes = new ArrayList<String>();
		for(ProcessReader p : monitor.getProcesses()) {
			String s = p.getWorkflow().getName() + ":";
			for(ActionStatusReader status : p.getStatus())
				s += " " + status.getActionName();
			processes.add(s);
			// Each process must also be listed by its own workflow, so both views of a process
			// agree.
			assertTrue(p.getWorkflow().getProcesses().contains(p));
		}
		return processes;
	}
	
	@Test
	public void createsProcessesFromCommands() throws Exception {
		WorkflowMonitor monitor = run("1\n2\n1\n0\n0\n");
		// The lists are compared in order, so the expected order is the order in which
		// monitor.getProcesses iterates for seed 7.
		assertEquals(List.of("VenditaNormale: ConsegnaMerce EmissFattura", "GestioneVendita: AccettazOrdine"),
				describe(monitor));
		assertEquals(1, monitor.getWorkflow("GestioneVendita").getProcesses().size());
		assertTrue(monitor.getWorkflow("RedazioneArticolo").getProcesses().isEmpty());
	}
	
	@Test
	public void invalidChoiceStopsTheRunAndKeepsEarlierProcesses() throws Exception {
		WorkflowMonitor monitor = run("1\n2\n1\n4\n1\n0\n0\n");
		// Only the process finished before the 4 survives; the commands after it add nothing.
		assertEquals(List.of("VenditaNormale: ConsegnaMerce EmissFattura"), describe(monitor));
		assertTrue(this.printed.toString().contains("Invalid choice"));
	}
	
	@Test
	public void unreadableCommandStopsTheRun() throws Exception {
		// One script has a line that is not an integer, the other simply ends; both must leave the
		// same single process and print the same message. printed is reset so each run's message
		// is checked on its own.
		for(String commands : new String[] {"1\n3\nuno\n1\n0\n0\n", "1\n3\n"}) {
			this.printed.reset();
			WorkflowMonitor monitor = run(commands);
			assertEquals(List.of("VenditaPagAnt: EmissFattura"), describe(monitor));
			assertTrue(this.printed.toString().contains("Unable to read command"));
		}
	}
	
	@Test
	public void guidedModeWithoutTestFileFails() throws Exception {
		System.setProperty(PREFIX + "guided", "true");
		// First a path that does not exist, then no testfile property at all; either way the build
		// must fail with a FileNotFoundException as its cause.
		for(String file : new String[] {new File(this.folder.getRoot(), "missing").getPath(), null}) {
			if(file != null)
				System.setProperty(PREFIX + "testfile", file);
			else
				System.clearProperty(PREFIX + "testfile");
			try {
				WorkflowMonitorFactoryImplTest.newMonitor("1");
				fail("guided mode built a monitor without its test file " + file);
			} catch (WorkflowMonitorError e) {
				assertTrue(e.getCause() instanceof FileNotFoundException);
			}
		}
	}

}
