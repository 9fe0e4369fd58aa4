/*
 * Copies loaded prices onto the list page's products when any arrived, and completes the waiting
 * ProductLoadTask either way.
 */
package unnamed;

class PricesCallback implements PriceListener {

    final ProductLoadTask task;

        PricesCallback(final ProductLoadTask task)
        {
            this.task = task;
        }

        @Override
        public void onPricesLoaded(PriceInfo[] prices)
        {
            if (prices != null) ProductListPage.applyPriceInfo(task.list.products, prices);
            task.complete();
        }
}
