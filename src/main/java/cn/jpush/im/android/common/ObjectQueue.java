/*
 * A blocking first-in, first-out queue of objects. enqueue appends an item and wakes one waiting
 * thread. dequeue waits until the size counter is positive, then removes the head. Every change
 * happens while holding the queue's own monitor. The size counter is kept beside the vector and is
 * what dequeue and isNotEmpty test.
 */
package cn.jpush.im.android.common;

import java.util.Vector;

public final class ObjectQueue
{
	protected int size = 0;
	protected Vector<Object> items = null;

	public ObjectQueue()
	{
		this.size = 0;
		this.items = new Vector();
	}

	public final synchronized int enqueue(Object item)
	{
		this.items.addElement(item);
		this.size = (1 + this.size);
		try
		{
			notify();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Returns the position of the first element equal to item, which is earlier than the end
		// if an equal item is already queued.
		return this.items.indexOf(item);
	}

	public final Object dequeue()
	{
		Object item;
		synchronized (this)
		{
			// A loop rather than an if, so a thread that wakes after another consumer took the
			// item goes back to waiting.
			while (this.size <= 0)
			{
				try
				{
					wait();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					return null;
				}
			}
			item = this.items.firstElement();
			this.items.removeElementAt(0);
			if (this.size > 0)
				this.size = (-1 + this.size);
			return item;
		}
	}

	public final boolean isNotEmpty()
	{
		boolean flag;
		synchronized (this)
		{
			if (this.size > 0)
				flag = true;
			else
				flag = false;
		}
		return flag;
	}

	public final synchronized void clear()
	{
		this.items.clear();
		this.size = 0;
	}
}
