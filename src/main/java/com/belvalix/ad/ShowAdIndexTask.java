package com.belvalix.ad;

/**
 * Shows by network ordinal like ShowPositionTask, with String.valueOf(index) as the position. k is
 * kept but unused: no show call takes a third value.
 */
final class ShowAdIndexTask implements Runnable {

  private final int type;
  private final int index;
  private final int k;

  ShowAdIndexTask(int type, int index, int k) {
    this.type = type;
    this.index = index;
    this.k = k;
  }

  @Override
  public void run() {
    new ShowPositionTask(type, String.valueOf(index)).run();
  }
}// end of class
