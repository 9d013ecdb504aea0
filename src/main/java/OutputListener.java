/**
 * Is told of the text that a batch run writes to its output file.
 */
public interface OutputListener
{
  public void outputWritten(String fileName, String text);
}
