/*
 * Provides the single navigation action from the book list screen back to itself. It carries the
 * same three arguments the screen reads: an optional collection, a title string resource id and an
 * editable flag. A caller takes a new action from the static method and chains setters; the
 * navigation controller then reads the fixed action id and the bundle built by getArguments.
 * Missing arguments are filled with defaults when the bundle is built, matching what
 * ListBookFragmentArgs.fromBundle falls back to.
 */
package com.elrino.bookreader.ui.main.listbook;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.elrino.bookreader.R;
import com.elrino.bookreader.data.model.Collection;

import java.io.Serializable;
import java.util.HashMap;

public class ListBookFragmentDirections {
  private ListBookFragmentDirections() {
  }

  @NonNull
  public static ActionListBookFragmentSelf actionListBookFragmentSelf() {
    // Each call returns a new, empty action, so no arguments carry over between navigations.
    return new ActionListBookFragmentSelf();
  }

  public static class ActionListBookFragmentSelf implements NavDirections {
    /**
     * A key appears only after its setter runs; getArguments and equals both depend on that
     * presence.
     */
    private final HashMap arguments = new HashMap();

    private ActionListBookFragmentSelf() {
    }

    @NonNull
    public ActionListBookFragmentSelf setDetailCollection(Collection detailCollection) {
      this.arguments.put("detailCollection", detailCollection);
      return this;
    }

    @NonNull
    public ActionListBookFragmentSelf setTitle(int title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionListBookFragmentSelf setEditable(boolean editable) {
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
        // A null collection is accepted on the parcelable path whatever Collection implements,
        // since a cast of null never fails.
        if (Parcelable.class.isAssignableFrom(Collection.class) || detailCollection == null) {
          __result.putParcelable("detailCollection", (Parcelable) Parcelable.class.cast(detailCollection));
        } else if (Serializable.class.isAssignableFrom(Collection.class)) {
          __result.putSerializable("detailCollection", (Serializable) Serializable.class.cast(detailCollection));
        } else {
          throw new UnsupportedOperationException(Collection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written even when unset, so the receiving arguments see it present with a
        // null value.
        __result.putSerializable("detailCollection", null);
      }
      if (arguments.containsKey("title")) {
        int title = (int) arguments.get("title");
        __result.putInt("title", title);
      } else {
        // Uses the same all-books string resource id that the receiver uses when the key is
        // missing.
        __result.putInt("title", R.string.all_books);
      }
      if (arguments.containsKey("editable")) {
        boolean editable = (boolean) arguments.get("editable");
        __result.putBoolean("editable", editable);
      } else {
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
      ActionListBookFragmentSelf that = (ActionListBookFragmentSelf) object;
      // An explicitly set argument never equals an unset one, even when the values are equal.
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
      // always succeeds.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Applies the same 31-multiplier fold to the arguments and then to the action id, which
      // keeps the hash consistent with equals.
      result = 31 * result + (getDetailCollection() != null ? getDetailCollection().hashCode() : 0);
      result = 31 * result + getTitle();
      result = 31 * result + (getEditable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListBookFragmentSelf(actionId=" + getActionId() + "){"
          + "detailCollection=" + getDetailCollection()
          + ", title=" + getTitle()
          + ", editable=" + getEditable()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_listBookFragment_self;
    }
  }
}
