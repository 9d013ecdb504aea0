/*
 * Saves settings to a file and loads them back, and checks that a damaged or missing file makes
 * load return false with the default options kept; defaults() resets the shared static AppContext
 * state after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SettingsTest
{
  @AfterEach
  public void defaults()
  {
    AppContext.options = new GameOptions();
    AppContext.rulesDir = "rules";
  }

  @Test
  public void settingsWrittenAndReadAgainAreTheSame(@TempDir Path dir)
  {
    File file = dir.resolve("settings.ini").toFile();
    AppContext.options.compactIfs = true;
    AppContext.options.sortByHand = true;
    AppContext.options.cardMode = "inferred";
    AppContext.options.contractsToPlay[1][2] = false;
    AppContext.rulesDir = "my rules";
    assertTrue(SettingsFile.save(file));
    // Reset first, so each check below can only pass if its value came from the file.
    defaults();
    assertTrue(SettingsFile.load(file));
    assertTrue(AppContext.options.compactIfs);
    assertTrue(AppContext.options.sortByHand);
    assertEquals("inferred", AppContext.options.cardMode);
    assertFalse(AppContext.options.contractsToPlay[1][2]);
    // The untouched neighbour [1][3] should load as true, showing that only [1][2] was cleared.
    assertTrue(AppContext.options.contractsToPlay[1][3]);
    assertEquals("my rules", AppContext.rulesDir);
  }

  @Test
  public void damagedSettingsGiveTheDefaults(@TempDir Path dir) throws Exception
  {
    File file = dir.resolve("settings.ini").toFile();
    // The batchOptions line is valid but compactIfs=maybe is no boolean, so the whole load should
    // fail and sortByHand should stay false.
    Files.write(file.toPath(), "<ini>\n<batchOptions>sortByHand=true</batchOptions>\n<editOptions>compactIfs=maybe</editOptions>\n</ini>\n".getBytes());
    assertFalse(SettingsFile.load(file));
    assertFalse(AppContext.options.sortByHand);
    assertFalse(SettingsFile.load(dir.resolve("missing.ini").toFile()));
    assertTrue(AppContext.options.listAlternatives);
  }
}
