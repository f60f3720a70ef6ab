/*
 * Builds a three-action workflow by hand and lets ProcessImpl advance one process with a seeded
 * Random. advance turns the statuses into text while checking rules that hold for any seed, and
 * the tests compare that text across seeds and repeated runs. A separate test checks that Names
 * hands out distinct names until it throws.
 */
package it.melrotra.pd2.WF.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.melrotra.pd2.WF.ActionStatusReader;

import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

/**
 * A caller builds its own workflow and lets ProcessImpl advance a process at random.
 */
public class ProcessImplTest {
	
	/**
	 * A fixed start, so every termination time can be checked to come after it.
	 */
	private static final GregorianCalendar START = new GregorianCalendar(2026, 0, 1, 9, 0);
	
	/**
	 * Scrivi starts automatically and leads to Rivedi or Firma; Rivedi leads back to Scrivi.
	 */
	private static WorkflowImpl newWorkflow(Random random) {
		WorkflowImpl w = new WorkflowImpl("Lettera");
		SimpleActionImpl scrivi = new SimpleActionImpl("Scrivi", w, "Segretario", true);
		SimpleActionImpl rivedi = new SimpleActionImpl("Rivedi", w, "Direttore", false);
		SimpleActionImpl firma = new SimpleActionImpl("Firma", w, "Direttore", false);
		w.addAction(scrivi);
		w.addAction(rivedi);
		w.addAction(firma);
		scrivi.addNextAction(rivedi);
		scrivi.addNextAction(firma);
		rivedi.addNextAction(scrivi);
		// The same Random goes to Names here and to ProcessImpl in advance, so a fresh Random for
		// each call is what lets a seed repeat.
		w.generateActors(new Names(random), 2);
		return w;
	}
	
	/**
	 * The statuses as text, and checks on each that holds for any seed.
	 */
	private static String advance(long seed) {
		Random random = new Random(seed);
		WorkflowImpl w = newWorkflow(random);
		ProcessImpl p = new ProcessImpl(START, w, random);
		assertEquals(START, p.getStartTime());
		String text = "";
		int terminatedWithNext = 0;
		for(ActionStatusReader s : p.getStatus()) {
			String role = w.getAction(s.getActionName()).getRole();
			text += s.getActionName();
			if(s.isTakenInCharge()) {
				assertEquals(role, s.getActor().getRole());
				assertTrue(w.getActorList(role).contains(s.getActor()));
				text += " by " + s.getActor().getName();
			}
			if(s.isTerminated()) {
				assertTrue(s.isTakenInCharge());
				assertTrue(s.getTerminationTime().after(START));
				text += " until " + s.getTerminationTime().getTimeInMillis();
				// Firma has no next action, so its termination adds no status, while every other
				// termination adds exactly one. For example, Scrivi done, Rivedi done and Scrivi
				// running gives two such terminations and three statuses.
				if(!s.getActionName().equals("Firma"))
					terminatedWithNext++;
			}
			text += "; ";
		}
		// Scrivi alone starts the process; every other status follows a termination.
		assertEquals("Scrivi", p.getStatus().get(0).getActionName());
		assertEquals(1 + terminatedWithNext, p.getStatus().size());
		return text;
	}
	
	@Test
	public void advancesStatusesAtRandomAndRepeatsThemForTheSameSeed() {
		Set<String> outcomes = new HashSet<String>();
		for(long seed = 0; seed < 40; seed++) {
			String text = advance(seed);
			assertEquals(text, advance(seed));
			outcomes.add(text);
		}
		// More than 10 distinct texts over 40 seeds shows the choices vary, and at least one seed
		// must reach Firma with an actor.
		assertTrue(outcomes.size() > 10);
		assertTrue(outcomes.toString().contains("Firma by"));
	}
	
	@Test
	public void namesAreUniqueUntilTheirLimit() throws Exception {
		Names names = new Names(new Random(3));
		Set<String> drawn = new HashSet<String>();
		// A HashSet drops duplicates, so a size of 1581 means every name drawn was new.
		for(int i = 0; i < 1581; i++)
			drawn.add(names.extractNewName());
		assertEquals(1581, drawn.size());
		try {
			names.extractNewName();
			fail("Names went past its limit");
		} catch (NameSpaceExceededException e) {
		}
	}

}
