/*
 * Abstract clickable span that rewrites a TextView's current text as a topic shown between # marks
 * and makes that range clickable through itself; subclasses supply onClick. The constructor calls
 * updateClickSpan at once, so the view must already hold its text. The text is wrapped in an HTML
 * link so that Html.fromHtml produces a URLSpan range. All spans are then cleared and that range
 * is covered by this object instead, which draws without an underline.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

public abstract class TopicSpanWrapper extends ClickableSpan {
	
	protected Context mContext;
	protected TextView mTextView;
	
	public TopicSpanWrapper(Context context , TextView tv) {
		this.mContext = context;
		this.mTextView = tv;
		updateClickSpan(tv);
	}
	
    public void updateClickSpan(final TextView tv) {
    	/**
    	 * 给文本设置一个超链接
    	 */
    	String str =tv.getText().toString();
        String tag="这里可以填写某个url";
        // For the text "abc" the visible result is "#abc#", five characters. The text is inserted
        // unescaped, so any markup in it is parsed by Html.fromHtml.
        str="<a href='"+tag+"'>#"+str+"#</a>";
        tv.setText(Html.fromHtml(str));
        //为标签添加点击事件
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        //下面所有的代码都是用来取消超链接的样式
        CharSequence text=tv.getText();
        if(text instanceof Spannable){
                int end=text.length();
                Spannable sp=(Spannable)tv.getText();
                // The URLSpans and their bounds are read from the view's text before the copy
                // below drops all spans.
                URLSpan[] urls=sp.getSpans(0, end, URLSpan.class);

                SpannableStringBuilder style=new SpannableStringBuilder(text);
                style.clearSpans();//这一步操作是清除控件已设置的URLSpan，这样也是禁止系统浏览器打开网页的关键
                // The single link built above gives one URLSpan, so this span ends up covering the
                // whole "#...#" range.
                for(URLSpan url:urls) {
                        /**加上自定义的Span（即本对象）才是点击事件的关键，
                         * 它替换了系统默认的URLSpan
                         * **/
                        style.setSpan(this, sp.getSpanStart(url), sp.getSpanEnd(url),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(style);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
    	// super applies the paint's link colour and an underline; only the underline is turned off
    	// afterwards.
    	super.updateDrawState(ds);
    	//取消下划线
    	ds.setUnderlineText(false);
    }
}
