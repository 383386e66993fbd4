// Stand-in for the first-open language picker library (com.ltl.elrino.languageopen), which no
// registry serves: one language of the list.
package com.ltl.elrino.languageopen;

public class Language {
  private final String code;
  private final String name;

  public Language(String code, String name, int icon, boolean selected) {
    this.code = code;
    this.name = name;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
