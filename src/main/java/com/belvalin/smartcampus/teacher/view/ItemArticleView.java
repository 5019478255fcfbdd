/*
 * A LinearLayout that inflates item_pending_issue_layout into itself, binds a name text view and a
 * count text view, and offers an inner builder to fill them. The builder's setters write to this
 * view's fields and appendTo adds the stored inflated view to a parent, so the setters are called
 * before or after appending with the same effect on the shown text.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ItemArticleView extends LinearLayout {

    private View view;
    public ItemArticleView(Context context) {
        this(context, null);
    }

    public ItemArticleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // inflate with attachToRoot true returns this layout, so view is this item and appendTo
        // adds the whole item.
        view = LayoutInflater.from(context).inflate(R.layout.item_pending_issue_layout, this, true);
        ButterKnife.bind(this, view);

    }

    //文章名称
    @Bind(R.id.text_name)
    TextView textName;
    //文章余量
    @Bind(R.id.text_count)
    TextView textCount;


    public ItemArticleViewBuilder builder(){
        // Builders hold no state of their own; several may be created and all write to the same
        // two text views.
        return new ItemArticleViewBuilder();
    }



    /**
     * 建造者模式
     */
    public class ItemArticleViewBuilder {


        public ItemArticleViewBuilder setNameText(String name){
            // Each setter returns the builder so calls can be chained before appendTo.
            textName.setText(name);
            return this;
        }

        public ItemArticleViewBuilder setCountText(String count){
            textCount.setText(count);
            return this;
        }

        public void appendTo(ViewGroup viewGroup){

            // addView refuses a child that already has a parent, so the item can be appended only
            // once unless first removed.
            viewGroup.addView(view);

        }

    }

}
