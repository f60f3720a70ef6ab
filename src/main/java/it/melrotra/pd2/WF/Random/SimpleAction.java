/*
 * getPossibleNextActions may point back to an earlier action, so following it can loop.
 */
package it.melrotra.pd2.WF.Random;

import it.melrotra.pd2.WF.ActionReader;

import java.util.Set;

/**
 * Action done by one actor; once it terminates one of its possible next actions is enabled.
 */
public interface SimpleAction extends Action {
	
	public Set<ActionReader> getPossibleNextActions();

}
