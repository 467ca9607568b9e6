/*
 * Ordered skip list: each level is a doubly linked row between head and tail sentinels, and a
 * value of height k has one node per row, joined by up and down links. insert, floor, find and
 * ceiling search from the top row with the comparator. insertAfter and insertBefore place values
 * at a given node without comparing, so callers must keep positions consistent with the order.
 * removeNode and relocate unlink whole columns, then trimUpper drops rows left empty. size counts
 * values, not nodes.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;

public class SkipList {
	/**
	 * Bottom-row sentinels: head.next is the first value and tail.prev the last.
	 */
	private final SkipNode head;
	private final SkipNode tail;
	/**
	 * Top-row sentinels where searches start; levels counts rows from here down to head and tail
	 * inclusive.
	 */
	private SkipNode upperHead;
	private SkipNode upperTail;
	private int levels;
	private Comparator comparator;
	private int size;
	private SeededRandom random = new SeededRandom(42L);

	private static final boolean DEBUG = false;

	public SkipList(Comparator comparator) {
		// A new list has one empty row whose sentinels are also the top ones.
		head = upperHead = new SkipNode();
		tail = upperTail = new SkipNode();
		head.next = tail;
		tail.prev = head;

		this.comparator = comparator;

		size = 0;
		levels = 1;
	}

	public SkipList() {
		this(Ints.naturalOrder());
	}

	/**
	 * Inserts key by search at a random height n and returns the bottom node of its new column.
	 * Rows above the current top are created first, each holding only the new key.
	 */
	public SkipNode insert(Object key) {
		SkipNode ptr = upperHead;
		int n = randomLevel();
		// Scanning the old top row leaves ptr on the last node below key, where the descent
		// resumes.
		while (compareKey(key, ptr.next) > 0) {
			ptr = ptr.next;
		}
		int level = levels;
		SkipNode newhead = null, insertlast = null;
		// Example: with 2 levels and n = 4, rows 3 and 4 are added, each as head, new node, tail.
		// newhead keeps the row-3 node so the column built below can hang under it.
		for (int i = levels; i < n; i++) {
			SkipNode MHeadOneUp = new SkipNode();
			SkipNode MTailOneUp = new SkipNode();
			MHeadOneUp.down = upperHead;
			upperHead.up = MHeadOneUp;
			upperHead = MHeadOneUp;
			MTailOneUp.down = upperTail;
			upperTail.up = MTailOneUp;
			upperTail = MTailOneUp;
			SkipNode p = new SkipNode();
			p.value = key;
			p.prev = MHeadOneUp;
			MHeadOneUp.next = p;
			p.next = MTailOneUp;
			MTailOneUp.prev = p;
			if (insertlast != null) {
				p.down = insertlast;
				insertlast.up = p;
			} else {
				newhead = p;
			}
			insertlast = p;
			levels++;
		}
		// descend from the previous top level to the highest level that gets the key
		for (; level > n; --level) {
			ptr = ptr.down;
			while (compareKey(key, ptr.next) > 0) {
				ptr = ptr.next;
			}
		}
		for (int i = level; i >= 1; -- i) {
			// Stopping when the comparison is no longer positive puts the new key before any equal
			// keys already present.
			while (compareKey(key, ptr.next) > 0) {
				ptr = ptr.next;
			}
			SkipNode p = new SkipNode();
			p.value = key;
			p.next = ptr.next;
			ptr.next = p;
			p.prev = ptr;
			p.next.prev = p;
			if (newhead != null) {
				p.up = newhead;
				newhead.down = p;
			}
			newhead = p;
			ptr = ptr.down;
		}
		size++;
		return newhead;
	}

	/**
	 * Returns 1 plus the count of consecutive true draws, so the result ranges from 1 to 12
	 * (eleven nested draws).
	 */
	private int randomLevel() {
		int k = 1;
		if (random.nextBoolean()) {
			++k;
			if (random.nextBoolean()) {
				++k;
				if (random.nextBoolean()) {
					++k;
					if (random.nextBoolean()) {
						++k;
						if (random.nextBoolean()) {
							++k;
							if (random.nextBoolean()) {
								++k;
								if (random.nextBoolean()) {
									++k;
									if (random.nextBoolean()) {
										++k;
										if (random.nextBoolean()) {
											++k;
											if (random.nextBoolean()) {
												++k;
												if (random.nextBoolean()) {
													++k;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return k;
	}

	/**
	 * Unlinks the run of bottom nodes from through to, inclusive, on every row. Each row is
	 * bridged from the nearest taller node left of the run to the nearest taller node right of it.
	 * to must be reachable from from by next links.
	 */
	public void relocate(SkipNode from, SkipNode to) {
		if (from == to) {
			removeNode(from);
			return;
		}
		SkipNode f = from.prev;
		SkipNode t = to.next;
		for (int i = 0; i < levels; ++i) {
			f.next = t;
			t.prev = f;
			// The top row's sentinels have no up link, so the climb stops here.
			if (i == levels - 1)
			{
				break;
			}
			// The walk ends at latest on a head or tail sentinel, which has an up link on every
			// row below the top.
			while (f.up == null)
			{
				f = f.prev;
			}
			f = f.up;
			while (t.up == null)
			{
				t = t.next;
			}
			t = t.up;
		}

		// The removed nodes keep their next links, so this walk counts the run: three nodes give
		// two decrements here plus one below.
		while (from != to)
		{
			from = from.next;
			--size;
		}
		--size;

		trimUpper();
	}

	public SkipNode insertAfter(SkipNode position, Object value) {
		// With no position, the value goes to the front, or through insert when the list is empty.
		if (position == null) {
			if (size == 0) {
				return insert(value);
			} else {
				return insertBefore(first(), value);
			}
		} else
		{
			return insertBetween(value, position, position.next);
		}
	}

	public SkipNode insertBefore(SkipNode position, Object value) {
		if (position == null) {
			if (size == 0) {
				return insert(value);
			} else {
				return insertAfter(last(), value);
			}
		} else
		{
			return insertBetween(value, position.prev, position);
		}
	}

	/**
	 * Links value between prev and next without consulting the comparator, adding empty rows first
	 * if the random height exceeds levels. On each higher row, prev walks left and next walks
	 * right to the nearest nodes with up links. Returns the node in the starting row.
	 */
	private SkipNode insertBetween(Object value, SkipNode prev, SkipNode next) {
		int levelOfInsert = randomLevel();

		while (levels < levelOfInsert) {
			SkipNode tmpHead = new SkipNode();
			SkipNode tmpTail = new SkipNode();

			tmpHead.down = upperHead;
			upperHead.up = tmpHead;
			upperHead = tmpHead;

			tmpTail.down = upperTail;
			upperTail.up = tmpTail;
			upperTail = tmpTail;

			tmpHead.next = tmpTail;
			tmpTail.prev = tmpHead;

			++levels;
		}

		SkipNode newNode = null, topNode = null, firstNode = null;
		int cnt = 0;
		while (true) {
			newNode = new SkipNode();
			newNode.value = value;

			newNode.prev = prev;
			newNode.next = next;

			prev.next = newNode;
			next.prev = newNode;

			if (topNode == null) {
				firstNode = newNode;
			} else {
				newNode.down = topNode;
				topNode.up = newNode;
			}
			topNode = newNode;

			++cnt;
			if (cnt >= levelOfInsert) {
				break;
			}

			while (prev.up == null) {
				prev = prev.prev;
			}

			prev = prev.up;

			while (next.up == null) {
				next = next.next;
			}

			next = next.up;
		}

		size++;

		return firstNode;
	}

	/**
	 * Unlinks node and every node above it in its column, clearing their links; nodes below it
	 * stay. A bottom node therefore removes the value entirely.
	 */
	public void removeNode(SkipNode node) {
		do {
			SkipNode nodePrev = node.prev;
			SkipNode nodeNext = node.next;

			SkipNode nodeUp = node.up;

			node.up = null;
			node.down = null;
			node.next = null;
			node.prev = null;

			nodePrev.next = nodeNext;
			nodeNext.prev = nodePrev;

			if (nodeUp == null) {
				break;
			}

			node = nodeUp;
		} while (true);

		trimUpper();

		size--;
	}

	/**
	 * Removes top rows holding only sentinels but always keeps the bottom row. It clears up on the
	 * new top so upward walks stop there.
	 */
	private void trimUpper() {
		while (levels > 1 && upperHead.next == upperTail) {
			upperTail = upperTail.down;
			upperHead = upperHead.down;

			upperHead.up = upperTail.up = null;
			--levels;
		}
	}

	/**
	 * Upper rows and all value nodes are dropped simply by relinking the bottom sentinels.
	 */
	public void clear() {
		size = 0;
		levels = 1;
		head.next = tail;
		tail.prev = head;
		head.up = tail.up = null;
		upperHead = head;
		upperTail = tail;
	}

	/**
	 * A neighbour with no next is a tail sentinel, so this returns null at the end of whichever
	 * row node lies in. node must still be linked.
	 */
	public SkipNode next(SkipNode node) {
		SkipNode next = node.next;
		return (next.next == null ? null : next);
	}

	public SkipNode previous(SkipNode node) {
		SkipNode prev = node.prev;
		return (prev.prev == null ? null : prev);
	}

	/**
	 * Returns null on an empty list, since head.next is then the tail.
	 */
	public SkipNode first() {
		return next(head);
	}

	public SkipNode last() {
		return previous(tail);
	}

	public Iterator iterator() {
		return new SkipListIterator(this, head);
	}

	/**
	 * Descends keeping ptr on the last node below key in each row, then returns the first bottom
	 * node equal to key, or null. Example: in 1, 3, 5, floor(3) gives the 3 node and floor(4)
	 * gives null.
	 */
	public SkipNode floor(Object key) {
		SkipNode ptr = upperHead;
		while (true) {
			while (compareKey(key, ptr.next) > 0) {
				ptr = ptr.next;
			}
			if (ptr.down == null) {
				break;
			}
			ptr = ptr.down;
		}
		if (compareKey(key, ptr.next) == 0) {
			return ptr.next;
		}
		return null;
	}

	/**
	 * Returns the last bottom node whose value is below value, or null when that is the head
	 * sentinel. Example: in 1, 3, 5, find(4) gives 3 and find(1) gives null.
	 */
	public SkipNode find(Object value) {
		SkipNode p = upperHead;
		while (true) {
			while (compareKey(value, p.next) > 0) {
				p = p.next;
			}
			if (p.down == null) {
				break;
			}
			p = p.down;
		}

		return (p.next != null && p.prev != null) ? p : null;
	}

	/**
	 * Mirror search from the top tail leftward, ending on the first bottom node strictly above
	 * key, or null if that is the tail. Example: in 1, 3, 5, ceiling(3) gives 5.
	 */
	public SkipNode ceiling(Object key) {
		SkipNode ptr = upperTail;
		while (true) {
			while (compareKey(key, ptr.prev) < 0) {
				ptr = ptr.prev;
			}
			if (ptr.down == null) {
				break;
			}
			ptr = ptr.down;
		}
		return (ptr.next != null && ptr.prev != null) ? ptr : null;
	}

	// head sentinels (no prev) sort before every key, tail sentinels (no next) after
	private int compareKey(Object key, SkipNode node) {
		if (node.prev == null) {
			return 1;
		}
		if (node.next == null) {
			return -1;
		}
		return comparator.compare(key, node.value);
	}


	public int size() {
		return size;
	}

	/**
	 * Lists the size and then whatever the iterator yields, each followed by ", ".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("SkipList{ size: ");
		sb.append(size());
		sb.append("; ");

		for (Iterator it = iterator(); it.hasNext();)
			sb.append(it.next()).append(", ");
		sb.append("}");

		return sb.toString();
	}

}
