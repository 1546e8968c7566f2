/*
 * Carries one game-state snapshot: round number, wind on both axes, a vector of TPetStatusInfo, a
 * vector of TAttachEffToMap, timeout, scenario id, the current player and pet indexes and a turn
 * index. readFrom decodes tags 0 to 9 in order, all required except tag 9. writeTo emits the same
 * tags in the same order but first needs both vectors to be non-null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaSoMsgSCGameInfoSyn extends JceStruct {
   public short roundNumber;
   public int iWindStrengthX;
   public int iWindStrengthY;
   /**
    * Both vectors start null, so a newly built instance must have them set before writeTo, or
    * writeTo throws.
    */
   public Vector vPetStatus = null;
   public Vector vMapChanged = null;
   public int icurTimeout;
   public int iSenarioId;
   public byte iCurPlayUserIndex;
   public byte iCurPetIndex;
   public int iCurTurnIndex;

   public String className() {
      return "MiniGameProtoParabola.TParabolaSoMsgSCGameInfoSyn";
   }

   public boolean equals(Object o) {
      TParabolaSoMsgSCGameInfoSyn syn = (TParabolaSoMsgSCGameInfoSyn)o;
      return JceUtil.equals(this.roundNumber, syn.roundNumber) && JceUtil.equals(this.iWindStrengthX, syn.iWindStrengthX) && JceUtil.equals(this.iWindStrengthY, syn.iWindStrengthY) && JceUtil.equals(this.vPetStatus, syn.vPetStatus) && JceUtil.equals(this.vMapChanged, syn.vMapChanged) && JceUtil.equals(this.icurTimeout, syn.icurTimeout) && JceUtil.equals(this.iSenarioId, syn.iSenarioId) && JceUtil.equals(this.iCurPlayUserIndex, syn.iCurPlayUserIndex) && JceUtil.equals(this.iCurPetIndex, syn.iCurPetIndex) && JceUtil.equals(this.iCurTurnIndex, syn.iCurTurnIndex);
   }

   public void readFrom(JceInputStream stream) throws IOException {
      this.roundNumber = stream.read(this.roundNumber, 0, true);
      this.iWindStrengthX = stream.read(this.iWindStrengthX, 1, true);
      this.iWindStrengthY = stream.read(this.iWindStrengthY, 2, true);
      // a sample element tells the stream which element type to decode
      this.vPetStatus = new Vector();
      TPetStatusInfo petStatusInfo = new TPetStatusInfo();
      this.vPetStatus.addElement(petStatusInfo);
      Vector petStatus = this.vPetStatus;
      // read's result is assigned back, replacing the vector built only to hold the sample
      // element.
      this.vPetStatus = stream.read(petStatus, 3, true);
      this.vMapChanged = new Vector();
      TAttachEffToMap attachEff = new TAttachEffToMap();
      this.vMapChanged.addElement(attachEff);
      Vector mapChanged = this.vMapChanged;
      this.vMapChanged = stream.read(mapChanged, 4, true);
      this.icurTimeout = stream.read(this.icurTimeout, 5, true);
      this.iSenarioId = stream.read(this.iSenarioId, 6, true);
      this.iCurPlayUserIndex = stream.read(this.iCurPlayUserIndex, 7, true);
      this.iCurPetIndex = stream.read(this.iCurPetIndex, 8, true);
      // Tag 9 is the only field read as optional here, so a message without it still decodes
      // instead of failing.
      this.iCurTurnIndex = stream.read(this.iCurTurnIndex, 9, false);
   }

   public void writeTo(JceOutputStream stream) throws IOException {
      stream.write(this.roundNumber, 0);
      stream.write(this.iWindStrengthX, 1);
      stream.write(this.iWindStrengthY, 2);
      // writeTo checks vPetStatus first and then vMapChanged, and throws RuntimeException at the
      // first null one. Tags 0 to 2 are already written by then, so the output stream is left
      // holding a partial message.
      if(this.vPetStatus != null) {
         stream.write(this.vPetStatus, 3);
         if(this.vMapChanged != null) {
            stream.write(this.vMapChanged, 4);
            // Tags 5 to 9 are written only after both vectors pass the null check. Tag 9 is always
            // written, even though readFrom treats it as optional.
            stream.write(this.icurTimeout, 5);
            stream.write(this.iSenarioId, 6);
            stream.write(this.iCurPlayUserIndex, 7);
            stream.write(this.iCurPetIndex, 8);
            stream.write(this.iCurTurnIndex, 9);
         } else {
            throw new RuntimeException("require field is null");
         }
      } else {
         throw new RuntimeException("require field is null");
      }
   }
}
