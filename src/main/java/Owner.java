/**
 * A window that owns dialogs and is told when one of them closes.
 */
public interface Owner
{
  public void dialogClosed(BaseDialog dialog);
}
