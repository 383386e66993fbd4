/*
 * Builds the navigation actions that leave the library screen. Two of them carry only a
 * destination id. The third goes to the book list and carries an optional collection, a title
 * string resource id and an editable flag. A caller takes an action from a static method, chains
 * the setters it needs, and hands it to the navigation controller, which reads getActionId and
 * getArguments. Arguments that were never set get defaults when the bundle is built, so the bundle
 * always holds all three keys.
 */
package com.elrino.bookreader.ui.main.library;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elrino.bookreader.R;
import com.elrino.bookreader.data.model.Collection;

import java.io.Serializable;
import java.util.HashMap;

public class LibraryFragmentDirections {
  /**
   * Only the static methods are meant to be used, so the holder class cannot be instantiated.
   */
  private LibraryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLibraryFragmentToAllCollectionFragment() {
    // No arguments are attached; the action id alone selects the destination.
    return new ActionOnlyNavDirections(R.id.action_libraryFragment_to_allCollectionFragment);
  }

  @NonNull
  public static ActionLibraryFragmentToListBookFragment actionLibraryFragmentToListBookFragment() {
    // Each call returns a new, empty argument holder, so setters called on one action never affect
    // another.
    return new ActionLibraryFragmentToListBookFragment();
  }

  @NonNull
  public static NavDirections actionLibraryFragmentToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_libraryFragment_to_searchFragment);
  }

  public static class ActionLibraryFragmentToListBookFragment implements NavDirections {
    /**
     * Maps argument names to boxed values. A key is present only after its setter has run, and
     * that presence drives both the defaulting in getArguments and the key checks in equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionLibraryFragmentToListBookFragment() {
    }

    @NonNull
    public ActionLibraryFragmentToListBookFragment setDetailCollection(Collection detailCollection) {
      // Passing null still makes the key present. Such an action is unequal to one that never
      // called this setter, although both end up with null in the bundle.
      this.arguments.put("detailCollection", detailCollection);
      return this;
    }

    @NonNull
    public ActionLibraryFragmentToListBookFragment setTitle(int title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionLibraryFragmentToListBookFragment setEditable(boolean editable) {
      this.arguments.put("editable", editable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("detailCollection")) {
        Collection detailCollection = (Collection) arguments.get("detailCollection");
        // A null value takes the parcelable path whatever Collection implements, because casting
        // null never fails. A non-null value is written as parcelable if possible, then as
        // serializable, and otherwise the build throws.
        if (Parcelable.class.isAssignableFrom(Collection.class) || detailCollection == null) {
          __result.putParcelable("detailCollection", (Parcelable) Parcelable.class.cast(detailCollection));
        } else if (Serializable.class.isAssignableFrom(Collection.class)) {
          __result.putSerializable("detailCollection", (Serializable) Serializable.class.cast(detailCollection));
        } else {
          throw new UnsupportedOperationException(Collection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written even when unset, with a null value, so the receiver always finds it
        // present.
        __result.putSerializable("detailCollection", null);
      }
      if (arguments.containsKey("title")) {
        int title = (int) arguments.get("title");
        __result.putInt("title", title);
      } else {
        // The title defaults to the all-books string resource id. For example, an action built
        // without setTitle puts that id under "title".
        __result.putInt("title", R.string.all_books);
      }
      if (arguments.containsKey("editable")) {
        boolean editable = (boolean) arguments.get("editable");
        __result.putBoolean("editable", editable);
      } else {
        // Editing stays off unless setEditable(true) was called.
        __result.putBoolean("editable", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Collection getDetailCollection() {
      return (Collection) arguments.get("detailCollection");
    }

    @SuppressWarnings("unchecked")
    public int getTitle() {
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public boolean getEditable() {
      return (boolean) arguments.get("editable");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLibraryFragmentToListBookFragment that = (ActionLibraryFragmentToListBookFragment) object;
      // Presence is compared before values, so an explicitly set argument never equals an unset
      // one, even when the values match.
      if (arguments.containsKey("detailCollection") != that.arguments.containsKey("detailCollection")) {
        return false;
      }
      if (getDetailCollection() != null ? !getDetailCollection().equals(that.getDetailCollection()) : that.getDetailCollection() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != that.getTitle()) {
        return false;
      }
      if (arguments.containsKey("editable") != that.arguments.containsKey("editable")) {
        return false;
      }
      if (getEditable() != that.getEditable()) {
        return false;
      }
      // The id is a constant of this class, so once the class check has passed this comparison
      // never fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the same values that equals compares, using multiplier 31, so equal actions produce
      // equal hashes.
      result = 31 * result + (getDetailCollection() != null ? getDetailCollection().hashCode() : 0);
      result = 31 * result + getTitle();
      result = 31 * result + (getEditable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLibraryFragmentToListBookFragment(actionId=" + getActionId() + "){"
          + "detailCollection=" + getDetailCollection()
          + ", title=" + getTitle()
          + ", editable=" + getEditable()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_libraryFragment_to_listBookFragment;
    }
  }
}
