/*
 * Binds four child views of the fragment_letter layout to final fields: an ErrorLayout, an
 * IndexView, a TextView and a RecyclerView. inflate creates the view tree and hands it to bind.
 * bind throws at the first id it cannot find instead of returning a partly filled binding.
 */
package com.calledex.tenderee.connection.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.common.widget.IndexView;
import com.calledex.tenderee.connection.R;

public final class FragmentLetterBinding {
  private final RelativeLayout rootView;

  public final ErrorLayout errorLayout;

  public final IndexView indexView;

  public final TextView tipText;

  public final RecyclerView stickyRecycler;

  private FragmentLetterBinding(RelativeLayout rootView,
      ErrorLayout errorLayout, IndexView indexView, TextView tipText,
      RecyclerView stickyRecycler) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.indexView = indexView;
    this.tipText = tipText;
    this.stickyRecycler = stickyRecycler;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied until the view
   * is added to a container.
   */
  public static FragmentLetterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLetterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLetterBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids and field names differ here: mTipTv feeds tipText and rvSticky feeds stickyRecycler.
    // Search by id when matching fields to the layout.
    missingId: {
      id = R.id.mErrorLayout;
      ErrorLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.mIndexView;
      IndexView indexView = rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.mTipTv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.rvSticky;
      RecyclerView stickyRecycler = rootView.findViewById(id);
      if (stickyRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentLetterBinding((RelativeLayout) rootView, errorLayout, indexView, tipText,
          stickyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
