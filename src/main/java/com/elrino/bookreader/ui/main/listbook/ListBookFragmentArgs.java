/*
 * Holds the arguments the book list screen receives: an optional collection, a title string
 * resource id and an editable flag. fromBundle reads them from the navigation bundle and fills a
 * default for any missing key. toBundle writes them back with the same defaults, so a round trip
 * yields the same three values. The Builder starts an empty map or copies an existing one, lets
 * callers change entries, and produces a new instance from it; instances themselves expose only
 * getters.
 */
package com.elrino.bookreader.ui.main.listbook;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.elrino.bookreader.R;
import com.elrino.bookreader.data.model.Collection;

import java.io.Serializable;
import java.util.HashMap;

public class ListBookFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed values. fromBundle always fills all three keys, while an instance
   * from the Builder holds only the keys that were set or copied.
   */
  private final HashMap arguments = new HashMap();

  private ListBookFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach this instance.
   */
  private ListBookFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ListBookFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListBookFragmentArgs __result = new ListBookFragmentArgs();
    // Setting the class loader lets the bundle unmarshal the app's Collection type when it is
    // read.
    bundle.setClassLoader(ListBookFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("detailCollection")) {
      // The branch depends only on what Collection implements. Either every read of this key
      // succeeds, or every bundle that holds the key throws.
      if (Parcelable.class.isAssignableFrom(Collection.class) || Serializable.class.isAssignableFrom(Collection.class)) {
        // bundle.get returns whatever was stored, parcelable or serializable, including the
        // explicit null that the senders write for an unset collection.
        Collection detailCollection = (Collection) bundle.get("detailCollection");
        __result.arguments.put("detailCollection", detailCollection);
      } else {
        throw new UnsupportedOperationException(Collection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key means no collection; null is stored so that the key still counts as present.
      __result.arguments.put("detailCollection", null);
    }
    if (bundle.containsKey("title")) {
      int title = bundle.getInt("title");
      __result.arguments.put("title", title);
    } else {
      // Falls back to the all-books string resource id, the same default the sending actions
      // write.
      __result.arguments.put("title", R.string.all_books);
    }
    if (bundle.containsKey("editable")) {
      boolean editable = bundle.getBoolean("editable");
      __result.arguments.put("editable", editable);
    } else {
      // Editing is off when the flag is absent.
      __result.arguments.put("editable", false);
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
    // Unboxes the stored Integer; an instance from fromBundle always has this key.
    return (int) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public boolean getEditable() {
    return (boolean) arguments.get("editable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("detailCollection")) {
      Collection detailCollection = (Collection) arguments.get("detailCollection");
      // Null goes down the parcelable path whatever Collection implements, since a cast of null
      // cannot fail.
      if (Parcelable.class.isAssignableFrom(Collection.class) || detailCollection == null) {
        __result.putParcelable("detailCollection", (Parcelable) Parcelable.class.cast(detailCollection));
      } else if (Serializable.class.isAssignableFrom(Collection.class)) {
        __result.putSerializable("detailCollection", (Serializable) Serializable.class.cast(detailCollection));
      } else {
        throw new UnsupportedOperationException(Collection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An unset collection is written as an explicit null under its key.
      __result.putSerializable("detailCollection", null);
    }
    if (arguments.containsKey("title")) {
      int title = (int) arguments.get("title");
      __result.putInt("title", title);
    } else {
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

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ListBookFragmentArgs that = (ListBookFragmentArgs) object;
    // Key presence is compared first, so an instance lacking a key never equals one that holds it,
    // whatever the values.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values with multiplier 31. For example, a null collection, title 5 and
    // editable true give 31, then 966, then 29947.
    result = 31 * result + (getDetailCollection() != null ? getDetailCollection().hashCode() : 0);
    result = 31 * result + getTitle();
    result = 31 * result + (getEditable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListBookFragmentArgs{"
        + "detailCollection=" + getDetailCollection()
        + ", title=" + getTitle()
        + ", editable=" + getEditable()
        + "}";
  }

  /**
   * Mutable staging area for a new argument set; build hands its entries to a new instance, so one
   * Builder can produce several instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull ListBookFragmentArgs original) {
      // Starts from the original's entries, so only the setters called afterwards change values.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ListBookFragmentArgs build() {
      ListBookFragmentArgs result = new ListBookFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDetailCollection(@Nullable Collection detailCollection) {
      this.arguments.put("detailCollection", detailCollection);
      return this;
    }

    @NonNull
    public Builder setTitle(int title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setEditable(boolean editable) {
      this.arguments.put("editable", editable);
      return this;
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
  }
}
