/*
 * Re-applies the MenuRow's current content so that a new contentHeight takes effect; null content
 * does nothing.
 */
package unnamed;

class ContentUpdateTask implements Runnable {
    final MenuRow owner;

    ContentUpdateTask(MenuRow menuRow) {
        this.owner = menuRow;
    }

    @Override
    public void run() {
        this.owner.setContent(this.owner.content);
    }
}
