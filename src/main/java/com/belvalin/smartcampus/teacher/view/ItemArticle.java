/*
 * A LinearLayout that inflates item_pending_issue into itself, binds a name text view and a count
 * text view, and offers a builder to fill them. The builder is an inner class, so its setters
 * write straight to this view's fields and append adds the stored inflated view to a parent. The
 * expected order is builder, then the setters, then append.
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

public class ItemArticle extends LinearLayout {

    private View view;

    public ItemArticle(Context context) {
        this(context, null);
    }

    public ItemArticle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemArticle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, inflate returns this layout, so view refers to this item itself
        // and append adds the whole item to the parent.
        view = LayoutInflater.from(context).inflate(R.layout.item_pending_issue, this, true);
        ButterKnife.bind(this, view);

    }

    //文章名称
    @Bind(R.id.text_view_article_name)
    TextView articleNameView;
    //文章余量
    @Bind(R.id.text_view_article_count)
    TextView articleCountView;


    public ItemArticleBuilder builder(){
        // Each call makes a new builder, but every builder acts on the same two text views.
        return new ItemArticleBuilder();
    }



    /**
     * 建造者模式
     */
    public class ItemArticleBuilder {


        public ItemArticleBuilder setName(String name){
            articleNameView.setText(name);
            return this;
        }

        public ItemArticleBuilder setCount(String count){
            articleCountView.setText(count);
            return this;
        }

        public void append(ViewGroup viewGroup){

            // addView rejects a child that already has a parent, so an item already appended must
            // be removed before being appended elsewhere.
            viewGroup.addView(view);

        }

    }

}
