/*
 * Builds the navigation requests that leave the home screen: one to search with no arguments, and
 * one to the book list that carries an optional collection, a title resource and an editable flag.
 * A caller gets a fresh action object from a static method, chains setters that record only the
 * values it wants, then hands the object to navigation. Navigation calls getArguments, which turns
 * the recorded values into a Bundle and fills defaults for any that were never set. equals,
 * hashCode and toString are defined over those same values plus the action id.
 */
package com.elrino.bookreader.ui.main.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elrino.bookreader.R;
import com.elrino.bookreader.data.model.Collection;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor leaves the static methods as the only entry points.
   */
  private HomeFragmentDirections() {
  }

  public static NavDirections actionHomeFragmentToSearchFragment() {
    // The search action carries no arguments, so the plain action-only type is enough and nothing
    // is put in a Bundle.
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment);
  }

  public static ActionHomeFragmentToListBookFragment actionHomeFragmentToListBookFragment() {
    // Starts with an empty argument map, so every value falls back to its default until a setter
    // stores it.
    return new ActionHomeFragmentToListBookFragment();
  }

  public static class ActionHomeFragmentToListBookFragment implements NavDirections {
    /**
     * The map holds only the keys whose setters were called, so presence of a key tells "set"
     * apart from "left at default". For example, setEditable(false) stores an entry, while never
     * calling it stores none, although both produce false in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToListBookFragment() {
    }

    public ActionHomeFragmentToListBookFragment setDetailCollection(
        Collection detailCollection) {
      // Null is accepted and stored under the key, which then counts as present in equals.
      this.arguments.put("detailCollection", detailCollection);
      return this;
    }

    public ActionHomeFragmentToListBookFragment setTitle(int title) {
      this.arguments.put("title", title);
      return this;
    }

    public ActionHomeFragmentToListBookFragment setEditable(boolean editable) {
      this.arguments.put("editable", editable);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls do not change a Bundle that was
      // already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("detailCollection")) {
        Collection detailCollection = (Collection) arguments.get("detailCollection");
        // The Parcelable test is made on the Collection class, not on the value. A null value also
        // takes this branch, so setDetailCollection(null) stores a null Parcelable. The
        // Serializable branch and the exception are reached only for a non-null value whose class
        // is not Parcelable.
        if (Parcelable.class.isAssignableFrom(Collection.class) || detailCollection == null) {
          __result.putParcelable("detailCollection", (Parcelable) Parcelable.class.cast(detailCollection));
        } else if (Serializable.class.isAssignableFrom(Collection.class)) {
          __result.putSerializable("detailCollection", (Serializable) Serializable.class.cast(detailCollection));
        } else {
          throw new UnsupportedOperationException(Collection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no collection was set, the key is still written with a null value, so the receiving
        // screen always finds the key.
        __result.putSerializable("detailCollection", null);
      }
      if (arguments.containsKey("title")) {
        int title = (int) arguments.get("title");
        __result.putInt("title", title);
      } else {
        // Without setTitle, the title falls back to the string resource id R.string.all_books.
        __result.putInt("title", R.string.all_books);
      }
      if (arguments.containsKey("editable")) {
        boolean editable = (boolean) arguments.get("editable");
        __result.putBoolean("editable", editable);
      } else {
        // Without setEditable, the list opens as not editable.
        __result.putBoolean("editable", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_listBookFragment;
    }

    @SuppressWarnings("unchecked")
    public Collection getDetailCollection() {
      return (Collection) arguments.get("detailCollection");
    }

    @SuppressWarnings("unchecked")
    public int getTitle() {
      // Reads the map directly and applies no default, unlike getArguments.
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public boolean getEditable() {
      return (boolean) arguments.get("editable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToListBookFragment that = (ActionHomeFragmentToListBookFragment) object;
      // Presence of each key is compared before its value, so two actions whose values match but
      // whose keys were set differently are not equal.
      if (arguments.containsKey("detailCollection") != that.arguments.containsKey("detailCollection")) {
        return false;
      }
      // A null collection equals only another null collection; otherwise the collection's own
      // equals decides.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each step multiplies the running value by 31 and adds one field. With a null collection,
      // title t, editable true and action id a, the result is 31 + 0 = 31, then 961 + t, then
      // 29792 + 31t, and finally 923552 + 961t + a.
      result = 31 * result + (getDetailCollection() != null ? getDetailCollection().hashCode() : 0);
      result = 31 * result + getTitle();
      result = 31 * result + (getEditable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the three argument values in a single string.
      return "ActionHomeFragmentToListBookFragment(actionId=" + getActionId() + "){"
          + "detailCollection=" + getDetailCollection()
          + ", title=" + getTitle()
          + ", editable=" + getEditable()
          + "}";
    }
  }
}
