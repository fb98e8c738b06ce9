/*
 * Builds and binds the footer row of a question list: a next button and, outside modal mode, a
 * back button and an underlined report link. It claims view type 20000, which QuestionPresenter
 * assigns to the last row. Clicks go to a FooterListener held through a WeakReference, so the
 * adapter does not keep the listener alive, and a click after the listener is collected does
 * nothing. footerText, hasPrevious, modal and hideReport are read at bind time, so a change shows
 * on the next bind.
 */
package app.question;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;

import java.lang.ref.WeakReference;

import app.adapter.ItemAdapter;

public class QuestionFooterAdapter implements ItemAdapter {

    /**
     * Both constructors set this, wrapping null when no listener is given; every click handler
     * checks get() before calling.
     */
    public WeakReference<FooterListener> listenerRef;
    public boolean hasPrevious;
    /**
     * Selects the modal layout and a footer that shows only an OK button.
     */
    public boolean modal = false;
    public boolean hideReport = false;
    /**
     * Replaces the next button's label when non-empty; null or empty falls back to the default
     * string.
     */
    public String footerText;

    public QuestionFooterAdapter(FooterListener listener, boolean hasPrevious) {
        if (listener != null) {
            this.listenerRef = new WeakReference<>(listener);
        } else {
            this.listenerRef = new WeakReference<>(null);
        }
        this.hasPrevious = hasPrevious;
    }

    public QuestionFooterAdapter(FooterListener listener, boolean hasPrevious, boolean modal, boolean hideReport) {
        this(listener, hasPrevious);
        this.modal = modal;
        this.hideReport = hideReport;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FooterViewHolder(inflater.inflate(
                getLayoutId(),
                parent,
                false));
    }

    public final int getLayoutId() {
        return modal ?
                R.layout.question_footer_modal_item :
                R.layout.question_footer_item;
    }

    // 20000 is the footer's view type.
    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 20000;
    }

    @Override
    public void bindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Handlers are set again on each bind, replacing those from the row this recycled
            // holder showed before.
            FooterViewHolder.getNextButton(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FooterListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onNextClicked();
                    }
                }
            });

            // Modal footers return here, so the back and report views are left as the modal layout
            // has them.
            if(modal){
                FooterViewHolder.getNextText(viewHolder).setText(R.string.dialog_ok);
                return;
            }

            if(this.footerText != null && !this.footerText.isEmpty()){
                FooterViewHolder.getNextText(viewHolder).setText(this.footerText);
            }else{
                FooterViewHolder.getNextText(viewHolder).setText(R.string.next_question);
            }

            // INVISIBLE rather than GONE keeps the back button's space in the layout.
            FooterViewHolder.getBackButton(viewHolder).setVisibility(hasPrevious ? View.VISIBLE : View.INVISIBLE);
            FooterViewHolder.getBackText(viewHolder).setText(R.string.previus_question);
            FooterViewHolder.getBackButton(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FooterListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onPreviousClicked();
                    }
                }
            });

            // The link is hidden first and shown again below, so a recycled holder does not keep a
            // visible report link when hideReport is set.
            FooterViewHolder.getReportButton(viewHolder).setVisibility(View.GONE);
            if(hideReport){
                return;
            }

            FooterViewHolder.getReportButton(viewHolder).setVisibility(View.VISIBLE);
            // ORs the underline flag into the existing paint flags, so other text flags stay set.
            FooterViewHolder.getReportButton(viewHolder).setPaintFlags(FooterViewHolder.getReportButton(viewHolder).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            FooterViewHolder.getReportButton(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FooterListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onReportClicked();
                    }
                }
            });
        }
    }

    public void setFooterText(String footerText){
        this.footerText = footerText;
    }

    /**
     * Holds the footer's views; bindViewHolder reaches them through the static getters.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public final View nextButton;
        public final View backButton;
        public final TextView nextText;
        public final TextView backText;
        public final TextView reportButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.nextButton = itemView.findViewById(R.id.question_footer_item_nextbutton);
            this.backButton = itemView.findViewById(R.id.question_footer_item_backbutton);
            this.nextText = itemView.findViewById(R.id.question_footer_item_nexttextview);
            this.backText = itemView.findViewById(R.id.question_footer_item_backtextview);
            this.reportButton = itemView.findViewById(R.id.question_footer_error_report);
        }

        public static View getNextButton(FooterViewHolder holder) {
            return holder.nextButton;
        }

        public static TextView getNextText(FooterViewHolder holder) {
            return holder.nextText;
        }

        public static View getBackButton(FooterViewHolder holder) {
            return holder.backButton;
        }

        public static TextView getBackText(FooterViewHolder holder) {
            return holder.backText;
        }

        public static TextView getReportButton(FooterViewHolder holder) {
            return holder.reportButton;
        }
    }

    /**
     * QuestionPresenter implements this: next becomes a submit, previous the loading state, and
     * report an error report.
     */
    public interface FooterListener {
        void onNextClicked();
        void onReportClicked();
        void onPreviousClicked();
    }
}
