/*
 * Rebuilds navigation arguments for a result screen from a Bundle and keeps the single required
 * ToolMenu value under the key "type". fromBundle is the only way to build an instance, and it
 * either throws or stores a non-null type. equals, hashCode and toString all compare or print that
 * one value.
 */
package app.result.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.galberio.model.ToolMenu;

import java.io.Serializable;
import java.util.HashMap;

public class ResultFragmentArgs
  implements NavArgs
{
  /**
   * This raw map is keyed by argument name; fromBundle puts the only entry and getType reads it
   * back with a cast.
   */
  private final HashMap arguments = new HashMap();

  private ResultFragmentArgs() {
  }

  @NonNull
  public static ResultFragmentArgs fromBundle(@NonNull Bundle bundle)
  {
    ResultFragmentArgs result = new ResultFragmentArgs();
    // The class loader is set before reading so that unparcelling the stored value can find the
    // ToolMenu class.
    bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type"))
    {
      // An enum passes this check because every Java enum implements Serializable.
      if ((!Parcelable.class.isAssignableFrom(ToolMenu.class)) && (!Serializable.class.isAssignableFrom(ToolMenu.class)))
        throw new UnsupportedOperationException(ToolMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      // A stored value of another type fails this cast with a ClassCastException.
      ToolMenu type = (ToolMenu)bundle.get("type");
      if (type == null)
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      result.arguments.put("type", type);
    }
    else
    {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  public ToolMenu getType()
  {
    return (ToolMenu)this.arguments.get("type");
  }

  @Override
  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    if ((object == null) || (getClass() != object.getClass()))
      return false;
    ResultFragmentArgs other = (ResultFragmentArgs)object;
    if (this.arguments.containsKey("type") != other.arguments.containsKey("type"))
      return false;
    // getType stays non-null after fromBundle, so this reduces to ToolMenu.equals.
    return getType() == null ? other.getType() == null : getType().equals(other.getType());
  }

  @Override
  public int hashCode()
  {
    // A null type would give 31; otherwise the result is 31 plus the type's hash.
    return 31 + (getType() != null ? getType().hashCode() : 0);
  }

  @Override
  public String toString()
  {
    return "ResultFragmentArgs{type=" + getType() + "}";
  }
}
