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

	public final synchronized int enqueue(Object paramObject)
	{
		this.items.addElement(paramObject);
		this.size = (1 + this.size);
		try
		{
			notify();
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return this.items.indexOf(paramObject);
	}

	public final Object dequeue()
	{
		Object localObject;
		synchronized (this)
		{
			while (this.size <= 0)
			{
				try
				{
					wait();
				}
				catch (Exception localException)
				{
					localException.printStackTrace();
					return null;
				}
			}
			localObject = this.items.firstElement();
			this.items.removeElementAt(0);
			if (this.size > 0)
				this.size = (-1 + this.size);
			return localObject;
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
