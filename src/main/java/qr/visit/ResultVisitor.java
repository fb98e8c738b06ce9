/*
 * Declares one visit overload per event type; each event's accept calls the overload for its own
 * class, so the visitor branches without casts.
 */
package qr.visit;

public interface ResultVisitor {

    void visit(FlagCountResult e);

    void visit(ConstFlagResult e);

    void visit(ThrowableResult e);

    void visit(EmptyResult e);

    void visit(ErrorResult e);

    void visit(FlagResult e);

    void visit(IntLongResult e);

    void visit(MediaResult e);

    void visit(FullResult e);
}
