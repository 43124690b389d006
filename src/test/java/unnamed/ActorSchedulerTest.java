/*
 * Checks ActorScheduler's deferred bookkeeping: register and unregister take effect only at
 * runLoop, after which updateAll updates the objects. Each object's update appends its name to the
 * shared updated list in call order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActorSchedulerTest {
	private final List<String> updated = new ArrayList<String>();

	private final class Obj extends GameObject {
		final String name;

		Obj(String name, int depth) {
			this.name = name;
			setDepth(depth);
		}

		@Override
		protected void update() {
			updated.add(name);
		}

		@Override
		public boolean isActive2() {
			return true;
		}
	}

	/**
	 * One scheduler step: runLoop applies pending changes, then updateAll runs, and the names
	 * updated during this step are returned.
	 */
	private List<String> pass(ActorScheduler scheduler) {
		updated.clear();
		scheduler.runLoop();
		scheduler.updateAll();
		return new ArrayList<String>(updated);
	}

	@Test
	public void addsAndRemovesWaitForTheNextLoopAndRunInLayerOrder() {
		ActorScheduler scheduler = new ActorScheduler();
		Obj a = new Obj("a", 3), b = new Obj("b", 1), c = new Obj("c", 1), d = new Obj("d", 2);
		scheduler.register(a);
		scheduler.register(b);
		scheduler.register(c);
		assertEquals("[]", updated.toString());
		// Equal layers keep their order in the list (the latest registered first).
		assertEquals("[c, b, a]", pass(scheduler).toString());

		scheduler.unregister(b);
		scheduler.register(d);
		scheduler.register(a);
		// b is gone and d joins layer 2. Registering a again leaves a single a, as the size of 3
		// confirms.
		assertEquals("[c, d, a]", pass(scheduler).toString());
		assertEquals(3, scheduler.size);
	}

	@Test
	public void anObjectRemovedBeforeTheLoopThatAddsItNeverRunsAndCanComeBackLater() {
		ActorScheduler scheduler = new ActorScheduler();
		Obj a = new Obj("a", 1);
		scheduler.register(a);
		scheduler.unregister(a);
		// A register and an unregister within one step cancel out, and a later register still
		// works.
		assertEquals("[]", pass(scheduler).toString());
		scheduler.register(a);
		assertEquals("[a]", pass(scheduler).toString());
	}

	@Test
	public void aDeferredClearKeepsOnlyBatches() {
		ActorScheduler scheduler = new ActorScheduler();
		scheduler.register(new Obj("a", 1));
		pass(scheduler);
		// Setting hasDeferred makes the next step drop every registered object that is not a
		// batch.
		scheduler.hasDeferred = true;
		assertEquals("[]", pass(scheduler).toString());
		assertEquals(0, scheduler.size);
	}
}
