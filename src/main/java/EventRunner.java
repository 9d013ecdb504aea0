import java.util.Vector;

/**
 * The event runner thread: it takes the events of its one queue in turn and
 * runs them, away from the Swing thread.
 */
public class EventRunner extends Thread
{
  public final Vector<QueuedEvent> eventQueue = new Vector<QueuedEvent>();

  public EventRunner()
  {
    super("eventRunner");
    setDaemon(true);
    setUncaughtExceptionHandler(new ThreadErrorHandler("eventRunner"));
  }

  /** Drops the events that wait. */
  public void restart()
  {
    synchronized (eventQueue)
    {
      eventQueue.clear();
    }
  }

  @Override
  public void run()
  {
    while (true)
    {
      QueuedEvent event;
      synchronized (eventQueue)
      {
        while (eventQueue.size() == 0)
        {
          try
          {
            eventQueue.wait();
          }
          catch (InterruptedException e)
          {
            return;
          }
        }
        event = eventQueue.remove(0);
      }
      try
      {
        event.run();
      }
      catch (RuntimeException e)
      {
        new ThreadErrorHandler(event.getName()).uncaughtException(this, e);
      }
    }
  }

  /** Queues an event and wakes the thread. */
  public void post(QueuedEvent event)
  {
    synchronized (eventQueue)
    {
      eventQueue.addElement(event);
      eventQueue.notify();
    }
  }
}
