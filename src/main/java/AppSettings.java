/**
 * The names of the program's settings: the tags of its settings file.
 */
public interface AppSettings extends ConfigTags
{
}
