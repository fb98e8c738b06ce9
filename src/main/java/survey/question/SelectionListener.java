/*
 * Query and toggle callbacks for option positions, as the question adapters use them.
 */
package survey.question;

public interface SelectionListener {
    boolean isSelected(int position);

    void onItemToggled(int position);
}
