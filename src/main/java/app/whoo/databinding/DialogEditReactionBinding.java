/*
 * Holds typed references to the views of the dialog_edit_reaction layout: one public final field
 * per child id, plus a nested binding for the included sheet handle. The inflate methods inflate
 * that layout, attach it to a parent only when asked, and pass the root to bind. bind is the only
 * place that builds an instance, because the constructor is private. It looks up thirty-two child
 * ids in field order and wraps the handle view in a BottomSheetHandleBinding. It throws for the
 * first id it cannot find, so a returned instance never holds a null looked-up view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogEditReactionBinding implements ViewBinding {

  /**
   * Typed ConstraintLayout, and bind casts its argument to that type only after every lookup
   * succeeds. A root of the wrong type therefore surfaces as ClassCastException after all ids were
   * found, not as the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activity;

  @NonNull
  public final RecyclerView activityList;

  /**
   * A Guideline is not drawn, yet bind still requires bottom_line to exist and throws if it is
   * absent.
   */
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView customize;

  @NonNull
  public final RecyclerView editingReactionList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout food;

  @NonNull
  public final RecyclerView foodList;

  /**
   * Unlike the other fields this is not a view but a binding built over the view with id
   * half_modal_bottom_sheet_handle. Views inside that included layout are reached through this
   * nested binding rather than through fields of this class.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final LinearLayout people;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout reaction;

  @NonNull
  public final LinearLayout reactionContainer;

  /**
   * reactionList and reactionsList differ by one letter but have different types. This one is a
   * RecyclerView bound to reaction_list; the next is a NestedScrollView bound to reactions_list.
   */
  @NonNull
  public final RecyclerView reactionList;

  @NonNull
  public final NestedScrollView reactionsList;

  @NonNull
  public final LinearLayout recently;

  @NonNull
  public final RecyclerView recentlyList;

  @NonNull
  public final TextView reset;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final LinearLayout searched;

  @NonNull
  public final RecyclerView searchedList;

  /**
   * A CoordinatorLayout found among the root's descendants like any other child; it is not the
   * root, which is a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout sheetArea;

  @NonNull
  public final LinearLayout symbol;

  @NonNull
  public final RecyclerView symbolList;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments as given, without checks. bind is the only caller, and it has already
   * rejected a null for every looked-up view.
   */
  private DialogEditReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activity, @NonNull RecyclerView activityList,
      @NonNull Guideline bottomLine, @NonNull ConstraintLayout bottomSheet,
      @NonNull TextView complete, @NonNull TextView customize,
      @NonNull RecyclerView editingReactionList, @NonNull LinearLayout empty,
      @NonNull LinearLayout error, @NonNull LinearLayout food, @NonNull RecyclerView foodList,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull ProgressBar loading,
      @NonNull LinearLayout other, @NonNull RecyclerView otherList, @NonNull LinearLayout people,
      @NonNull RecyclerView peopleList, @NonNull LinearLayout reaction,
      @NonNull LinearLayout reactionContainer, @NonNull RecyclerView reactionList,
      @NonNull NestedScrollView reactionsList, @NonNull LinearLayout recently,
      @NonNull RecyclerView recentlyList, @NonNull TextView reset, @NonNull Button retry,
      @NonNull TextInputEditText search, @NonNull LinearLayout searched,
      @NonNull RecyclerView searchedList, @NonNull CoordinatorLayout sheetArea,
      @NonNull LinearLayout symbol, @NonNull RecyclerView symbolList, @NonNull TextView title) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityList = activityList;
    this.bottomLine = bottomLine;
    this.bottomSheet = bottomSheet;
    this.complete = complete;
    this.customize = customize;
    this.editingReactionList = editingReactionList;
    this.empty = empty;
    this.error = error;
    this.food = food;
    this.foodList = foodList;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.loading = loading;
    this.other = other;
    this.otherList = otherList;
    this.people = people;
    this.peopleList = peopleList;
    this.reaction = reaction;
    this.reactionContainer = reactionContainer;
    this.reactionList = reactionList;
    this.reactionsList = reactionsList;
    this.recently = recently;
    this.recentlyList = recentlyList;
    this.reset = reset;
    this.retry = retry;
    this.search = search;
    this.searched = searched;
    this.searchedList = searchedList;
    this.sheetArea = sheetArea;
    this.symbol = symbol;
    this.symbolList = symbolList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The addView that
    // follows is what attaches the view, and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditReactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides only which missing id is reported. If both empty and retry are absent, the
    // search stops at empty and retry is never checked. findChildViewById returns the view typed
    // as the receiving variable, so an id that exists on a view of another type fails here with
    // ClassCastException instead of reaching the error below.
    missingId: {
      id = R.id.activity;
      LinearLayout activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.customize;
      TextView customize = ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.editing_reaction_list;
      RecyclerView editingReactionList = ViewBindings.findChildViewById(rootView, id);
      if (editingReactionList == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.food;
      LinearLayout food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.food_list;
      RecyclerView foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Found as a plain View because BottomSheetHandleBinding.bind takes the included layout's
      // root and builds its own binding from it.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups. Anything this call
      // throws passes straight out of this method, since nothing here catches it, and the views
      // after it are never looked up.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.other;
      LinearLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_list;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.people;
      LinearLayout people = ViewBindings.findChildViewById(rootView, id);
      if (people == null) {
        break missingId;
      }

      id = R.id.people_list;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.reaction;
      LinearLayout reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.reaction_container;
      LinearLayout reactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionContainer == null) {
        break missingId;
      }

      id = R.id.reaction_list;
      RecyclerView reactionList = ViewBindings.findChildViewById(rootView, id);
      if (reactionList == null) {
        break missingId;
      }

      // reactions_list, with an s, is a separate id from reaction_list above. Swapping the two
      // would fail here with ClassCastException, since their types differ.
      id = R.id.reactions_list;
      NestedScrollView reactionsList = ViewBindings.findChildViewById(rootView, id);
      if (reactionsList == null) {
        break missingId;
      }

      id = R.id.recently;
      LinearLayout recently = ViewBindings.findChildViewById(rootView, id);
      if (recently == null) {
        break missingId;
      }

      id = R.id.recently_list;
      RecyclerView recentlyList = ViewBindings.findChildViewById(rootView, id);
      if (recentlyList == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searched;
      LinearLayout searched = ViewBindings.findChildViewById(rootView, id);
      if (searched == null) {
        break missingId;
      }

      id = R.id.searched_list;
      RecyclerView searchedList = ViewBindings.findChildViewById(rootView, id);
      if (searchedList == null) {
        break missingId;
      }

      id = R.id.sheet_area;
      CoordinatorLayout sheetArea = ViewBindings.findChildViewById(rootView, id);
      if (sheetArea == null) {
        break missingId;
      }

      id = R.id.symbol;
      LinearLayout symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbol_list;
      RecyclerView symbolList = ViewBindings.findChildViewById(rootView, id);
      if (symbolList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Each one except the root and
      // the handle binding is a view found above, and the root cast happens here, last.
      return new DialogEditReactionBinding((ConstraintLayout) rootView, activity, activityList,
          bottomLine, bottomSheet, complete, customize, editingReactionList, empty, error, food,
          foodList, binding_halfModalBottomSheetHandle, loading, other, otherList, people,
          peopleList, reaction, reactionContainer, reactionList, reactionsList, recently,
          recentlyList, reset, retry, search, searched, searchedList, sheetArea, symbol, symbolList,
          title);
    }
    // getResourceName turns the saved id into a package:type/entry string, so a missing search
    // field gives a message ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
