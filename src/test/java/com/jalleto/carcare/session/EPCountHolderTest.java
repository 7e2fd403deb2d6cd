/*
 * Checks that EPCountHolder merges a later count reply into the entity it already holds instead of
 * replacing it.
 */
package com.jalleto.carcare.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.jalleto.carcare.entity.EPCountEntity;

import org.junit.Test;

public class EPCountHolderTest {

	/** A later count reply updates the scores of the entity already handed out. */
	@Test
	public void mergeKeepsHeldEntityAndTakesNewScores() {
		Gson gson = new Gson();
		EPCountEntity first = gson.fromJson("{\"errFlag\":1,\"CURR_SCORE\":100,\"TOTAL_SCORE\":300}", EPCountEntity.class);
		EPCountEntity later = gson.fromJson("{\"errFlag\":1,\"CURR_SCORE\":40,\"TOTAL_SCORE\":350}", EPCountEntity.class);
		EPCountHolder holder = EPCountHolder.getInstance();
		// Clearing the singleton first makes the first merge store first itself, whatever earlier
		// tests left there.
		holder.setCountEntity(null);

		holder.mergeCountEntity(first);
		holder.mergeCountEntity(later);

		// After both merges the held object is still first, with scores 40 and 350 taken over from
		// later.
		assertSame(first, holder.getCountEntity());
		assertEquals(40, first.getCURR_SCORE());
		assertEquals(350, first.getTOTAL_SCORE());
	}
}
