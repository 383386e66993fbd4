/*
 * Declares how Dagger injects a NoteFragment's fields.
 */
package com.elrino.bookreader.ui.reader.more.note;

public interface NoteFragment_GeneratedInjector {
  void injectNoteFragment(NoteFragment noteFragment);
}
