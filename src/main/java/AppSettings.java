/** The settings of the program, written under the tags of ConfigTags. */
interface AppSettings extends ConfigTags {}
